/*
 * A full-screen layer that edits copies of the given texts. It draws each text through its own
 * matrix, drags a text by adding the finger's movement to that matrix, and treats a short tap on a
 * text as a request to edit it through the TextEditListener. The host returns the edited or new
 * text through addTextData, which replaces the tapped item or appends a new one. The Cancel and OK
 * buttons report to the ApplyTextListener, which must be set before either is clicked; OK hands
 * over the working list itself.
 */
package com.collage.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** Edits a copy of the texts: draws them, drags them, a tap opens one for editing; OK or Cancel ends it. */
public class TextOverlayView extends FrameLayout {
    /**
     * These are working copies, so Cancel leaves the caller's list and its items untouched.
     */
    private final ArrayList<TextData> items = new ArrayList<>();
    private final TextEditListener editListener;
    private ApplyTextListener applyListener;
    /**
     * touched is the text under the finger since the last DOWN. editing is the text sent out for
     * editing that is still waiting for addTextData.
     */
    private TextData touched, editing;
    private float downX, downY, lastX, lastY;
    /**
     * These buffers are reused by every draw and touch, so neither allocates.
     */
    private final int[] loc = new int[2];
    private final RectF box = new RectF();

    public TextOverlayView(Context context, ArrayList<TextData> textItems, Matrix textMatrix, TextEditListener listener) {
        super(context);
        for (TextData t : textItems)
            items.add(new TextData(t));
        editListener = listener;
        // FrameLayout skips onDraw by default; this turns it back on so the texts are drawn.
        setWillNotDraw(false);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 is Cancel at the top left and index 1 is OK at the top right. The shared click
        // handler tells them apart by view id.
        for (int i = 0; i < 2; i++) {
            Button b = new Button(context);
            b.setId(i == 0 ? R.id.text_overlay_cancel : R.id.text_overlay_ok);
            b.setText(i == 0 ? R.string.text_cancel_button : R.string.text_ok_button);
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.text_overlay_ok)
                        applyListener.onOk(items);
                    else
                        applyListener.onCancel();
                }
            });
            addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | (i == 0 ? Gravity.LEFT : Gravity.RIGHT)));
        }
    }

    public void setApplyTextListener(ApplyTextListener listener) {
        applyListener = listener;
    }

    public void addTextData(TextData item) {
        // TextData does not override equals, so indexOf finds the very object that was sent for
        // editing. When no text is being edited, the new item is appended.
        int i = items.indexOf(editing);
        if (i < 0)
            items.add(item);
        else
            items.set(i, item);
        // Cleared so that the next addTextData with no tap before it appends.
        editing = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text matrices map into screen coordinates, so the canvas is shifted back by the view's
        // screen position. For example, with the view at screen y 150, a text at screen y 400 is
        // drawn at view y 250.
        getLocationOnScreen(loc);
        for (TextData t : items) {
            // Saving and restoring around each text keeps one text's matrix from adding onto the
            // next.
            canvas.save();
            canvas.translate(-loc[0], -loc[1]);
            canvas.concat(t.matrix);
            canvas.drawText(t.text, t.xPos, t.yPos, t.paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                getLocationOnScreen(loc);
                for (TextData t : items) {
                    // The box runs from the text's start to its advance width, and from the ascent
                    // (negative) to the descent around the baseline. It then goes through the same
                    // matrix and screen offset as in onDraw. When texts overlap, the last match
                    // wins, which is the one drawn on top.
                    box.set(t.xPos, t.yPos + t.paint.ascent(), t.xPos + t.paint.measureText(t.text), t.yPos + t.paint.descent());
                    t.matrix.mapRect(box);
                    box.offset(-loc[0], -loc[1]);
                    if (box.contains(x, y))
                        touched = t;
                }
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    // Adds the step since the previous event, which lastX and lastY hold from the
                    // end of the last call.
                    touched.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // An UP within the touch slop of its DOWN is a tap. With a slop of 8 px, a 3 px
                // wobble opens the text for editing and a 20 px drag does not.
                if (touched != null && Math.hypot(x - downX, y - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    editing = touched;
                    editListener.onTextEdit(touched);
                }
                break;
        }
        lastX = x;
        lastY = y;
        // Consuming DOWN is what makes the MOVE and UP of that gesture arrive here.
        return true;
    }
}
