/*
 * Adapter over a fixed StyleItem array in which each row is a square ImageView showing that item's
 * thumb. A tap sends the item's index to the listener, which the owner must set before any tap.
 */
package com.collage.pip;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.collage.util.BitmapUtils;

/** The row of style thumbs; a tap selects that style. */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.ThumbHolder> {
    public interface OnStyleSelectedListener {
        void onStyleSelected(int styleIndex);
    }

    /**
     * Kept as passed, not copied, and getItemCount uses its length.
     */
    public final StyleItem[] items;
    public OnStyleSelectedListener listener;

    public StyleAdapter(StyleItem[] items) {
        this.items = items;
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public ThumbHolder(ImageView view) {
            super(view);
        }
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // The side comes from BitmapUtils.toPixels for 64 dip and is used for both width and
        // height.
        int size = BitmapUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 64);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(final ThumbHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(items[position].thumbResId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the index matches the row's current
                // item.
                listener.onStyleSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
