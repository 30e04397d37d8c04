/*
 * Builds the text picker panel. It copies the TextData found under the "text_data" argument, or
 * starts a blank one when there is none, and shows that copy in an EditText. It adds one button
 * per typeface and one swatch per colour, and each writes straight into the copy's paint and
 * restyles the EditText. Done refuses blank text with a toast; otherwise it stores the words,
 * places a new text in the middle of the display and passes the copy to listener.
 */
package com.collage.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** Picks the words, typeface and colour of a new or tapped text; Done hands it to the listener. */
public class FontFragment extends Fragment {
    private static final Typeface[] FACES = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.MONOSPACE};
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.BLUE};
    /**
     * Must be set by the host before Done is tapped, because Done calls it directly.
     */
    public OnFontChosenListener listener;

    public interface OnFontChosenListener {
        void onFontChosen(TextData item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_font, container, false);
        EditText edit = (EditText) v.findViewById(R.id.font_text);
        TextData old = (TextData) getArguments().getSerializable("text_data");
        // Edits go into a copy, so the caller's item stays as it was until Done hands the copy
        // over. With old null, the copy constructor leaves text null and the paint at its
        // defaults.
        TextData item = new TextData(old);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Only a new text gets white and a 36 sp size; a tapped text keeps its own colour and
        // size. For example, scaledDensity 2 gives 72 px.
        if (old == null) {
            item.paint.setColor(Color.WHITE);
            item.paint.setTextSize(36 * dm.scaledDensity);
        }
        edit.setText(item.text);
        edit.setTypeface(item.paint.getTypeface());
        edit.setTextColor(item.paint.getColor());
        ViewGroup faces = (ViewGroup) v.findViewById(R.id.font_faces), colors = (ViewGroup) v.findViewById(R.id.font_colors);
        for (Typeface face : FACES) {
            Button b = new Button(getContext());
            b.setText(R.string.font_sample);
            b.setTypeface(face);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View x) {
                    // The lambda captures this button's face, and item is shared by every button,
                    // so the last tap before Done wins.
                    item.paint.setTypeface(face);
                    edit.setTypeface(face);
                }
            });
            // A width of 0 with weight 1 shares the row equally among the buttons; the same holds
            // for the colour swatches below.
            faces.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        for (int color : COLORS) {
            View b = new View(getContext());
            b.setBackgroundColor(color);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View x) {
                    item.paint.setColor(color);
                    edit.setTextColor(color);
                }
            });
            colors.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        v.findViewById(R.id.font_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View x) {
                String text = edit.getText().toString();
                // Whitespace-only text counts as empty, and the panel stays open so the user can
                // type again.
                if (text.trim().isEmpty()) {
                    Toast.makeText(getContext(), R.string.font_text_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                item.text = text;
                // A tapped text keeps the position it already has.
                if (old == null) {
                    // Centres the text horizontally: a 1080 px wide display and 300 px of measured
                    // text give xPos 390. yPos is the baseline at half the display height, so the
                    // glyphs sit just above the middle.
                    item.xPos = (dm.widthPixels - item.paint.measureText(text)) / 2;
                    item.yPos = dm.heightPixels / 2f;
                }
                listener.onFontChosen(item);
            }
        });
        return v;
    }
}
