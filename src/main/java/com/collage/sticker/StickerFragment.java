/*
 * Shows the five sticker drawables in a GridView, where taps toggle ids in an ordered selection
 * capped by placed plus pending stickers. Add turns the selection into an int[] in tap order,
 * clears it and hands it to the listener; Close and backPressed clear it and call onCancel. The
 * owner must set listener, and backPressed needs onCreateView to have run because it uses the
 * adapter.
 */
package com.collage.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** A grid of stickers: taps pick some, Add hands their ids to the listener, Close cancels. */
public class StickerFragment extends Fragment {
    private static final int MAX_STICKERS = 10;
    private static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2,
            R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5};
    public StickerGridListener listener;
    private final ArrayList<Integer> selected = new ArrayList<>();
    /**
     * Stickers already on the canvas, set by the owner; they count toward MAX_STICKERS.
     */
    private int stickerCount;
    private BaseAdapter adapter;

    public interface StickerGridListener {
        void onStickersSelected(int[] resIds);

        void onCancel();
    }

    public void setStickerCount(int count) {
        stickerCount = count;
    }

    public void backPressed() {
        selected.clear();
        adapter.notifyDataSetChanged();
        listener.onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sticker, container, false);
        GridView grid = (GridView) v.findViewById(R.id.sticker_grid);
        adapter = new BaseAdapter() {
            public int getCount() { return STICKERS.length; }

            public Object getItem(int i) { return STICKERS[i]; }

            public long getItemId(int i) { return i; }

            public View getView(int i, View old, ViewGroup parent) {
                // Reuses a recycled cell, and every property is reset so it never keeps another
                // sticker's image or highlight.
                ImageView img = old != null ? (ImageView) old : new ImageView(parent.getContext());
                img.setImageResource(STICKERS[i]);
                img.setPadding(8, 8, 8, 8);
                // A white background marks a selected sticker.
                img.setBackgroundColor(selected.contains(STICKERS[i]) ? 0xFFFFFFFF : 0);
                return img;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View item, int i, long id) {
                // Boxed on purpose: remove with an Integer removes by value, whereas an int would
                // remove by index.
                Integer resId = STICKERS[i];
                // Deselecting always works. A new pick is refused once placed plus selected reach
                // 10; for example, with 8 placed and 2 selected a third tap shows the toast.
                if (selected.contains(resId))
                    selected.remove(resId);
                else if (stickerCount + selected.size() >= MAX_STICKERS)
                    Toast.makeText(getContext(), getString(R.string.sticker_limit_reached, MAX_STICKERS), Toast.LENGTH_SHORT).show();
                else
                    selected.add(resId);
                adapter.notifyDataSetChanged();
            }
        });
        v.findViewById(R.id.sticker_grid_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                // Copies in tap order; an empty selection gives an empty array and still calls the
                // listener.
                int[] ids = new int[selected.size()];
                for (int i = 0; i < ids.length; i++)
                    ids[i] = selected.get(i);
                // Cleared before the callback, so the grid shows no picks if it is used again.
                selected.clear();
                adapter.notifyDataSetChanged();
                listener.onStickersSelected(ids);
            }
        });
        v.findViewById(R.id.sticker_grid_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                backPressed();
            }
        });
        return v;
    }
}
