/*
 * Loads every image path from MediaStore into paths, newest first, and shows them in a
 * three-column grid whose cells read paths and selected. A tap toggles that path in selected, up
 * to MAX_PHOTOS. Next sends a copy of the selection plus the blur and scrapbook flags to
 * CollageActivity, and Close removes the fragment from its manager. The query runs on the main
 * thread each time the view is created.
 */
package com.collage.picker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collage.util.AppUtils;
import com.minebex.lib.CollageActivity;

import java.util.ArrayList;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** The photo grid over the home screen: picks the photos for a collage, blur or scrapbook. */
public class GalleryFragment extends Fragment {
    /**
     * Only new picks are checked against this limit in toggle; deselecting never is.
     */
    public static final int MAX_PHOTOS = 9;
    public static final String SORT_ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";
    /**
     * There is no setter for scrapbook, and blur is set through setBlur; both are read only in
     * next, which copies them into the Intent.
     */
    public boolean scrapbook;
    public boolean blur;
    public final ArrayList<String> paths = new ArrayList<>();
    /**
     * The selection is keyed by path string in tap order, not by position. onCreateView never
     * clears it, so picks survive a rebuilt grid.
     */
    public final ArrayList<String> selected = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public void setBlur(boolean blur) {
        this.blur = blur;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Cleared first so that recreating the view does not append a second copy of every path.
        paths.clear();
        // Sorted by DATE_ADDED descending, so position 0 is the newest image; only the DATA column
        // is read.
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED}, null, null, SORT_ORDER);
        // A null cursor leaves paths empty and the grid blank.
        if (cursor != null) {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext())
                paths.add(cursor.getString(column));
            cursor.close();
        }
        // Cells are squares a third of the screen width, matching the three columns; for example,
        // 1080 px gives 360 px.
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setPadding(6, 6, 6, 6);
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                String path = paths.get(position);
                ImageView view = (ImageView) holder.itemView;
                view.setImageBitmap(AppUtils.loadBitmap(path, cell));
                // Selected cells get an opaque background that shows around the 6 px padding; the
                // others are transparent.
                view.setBackgroundColor(selected.contains(path) ? 0xFFFF8F00 : 0);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at tap time rather than the bound position,
                        // which can go stale.
                        toggle(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        };
        RecyclerView grid = (RecyclerView) root.findViewById(R.id.gallery_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.setAdapter(adapter);
        root.findViewById(R.id.gallery_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        root.findViewById(R.id.gallery_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only this fragment; the instance keeps its selection.
                getParentFragmentManager().beginTransaction().remove(GalleryFragment.this).commit();
            }
        });
        return root;
    }

    /**
     * remove returns true when the path was already selected, so that branch is a deselect. With 9
     * selected, tapping a tenth shows the toast and changes nothing, while tapping a selected one
     * still frees a slot.
     */
    public void toggle(int position) {
        String path = paths.get(position);
        if (!selected.remove(path)) {
            if (selected.size() >= MAX_PHOTOS) {
                Toast.makeText(getContext(), getString(R.string.gallery_max, MAX_PHOTOS), Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Needs at least one pick. The Intent gets a copy of selected, so later taps cannot alter what
     * was sent.
     */
    public void next() {
        if (selected.isEmpty()) {
            Toast.makeText(getContext(), R.string.gallery_none, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), CollageActivity.class);
        intent.putStringArrayListExtra("paths", new ArrayList<>(selected));
        intent.putExtra("blur", blur);
        intent.putExtra("scrapbook", scrapbook);
        startActivity(intent);
    }
}
