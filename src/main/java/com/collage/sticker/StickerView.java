/*
 * Each sticker fills the container and draws its bitmap through StickerData's matrix, which is
 * kept in screen coordinates. Drawing and hit tests therefore convert with the view's own screen
 * location. A touch down picks a mode from where it lands: close icon, flip icon, sticker body or
 * nothing. One finger translates the matrix, two fingers scale it about their midpoint, and
 * release removes or mirrors the sticker; each change is reported to the listener and redrawn.
 */
package com.collage.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** One placed sticker over the whole container: one finger drags it, two scale it, its icons close or mirror it. */
public class StickerView extends View {
    public Bitmap bitmap;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final StickerData data;
    private final Bitmap closeBitmap, flipBitmap;
    private StickerViewSelectedListener listener;
    /**
     * True only for a sticker built without saved data, so that its first layout centres it.
     */
    private boolean centre;
    private int mode; // 0 none, 1 drag, 2 close, 3 flip
    private float lastX, lastY, lastSpan;
    /**
     * Reused buffers for the screen location and bounds, so draws and touches do not allocate.
     */
    private final int[] loc = new int[2];
    private final RectF box = new RectF();

    public interface StickerViewSelectedListener {
        void onStickerSelected(StickerView view);

        void onStickerDataChanged(StickerData data);
    }

    public StickerView(Context context, Bitmap bitmap, StickerData data, Bitmap close, Bitmap flip, int resId) {
        super(context);
        this.bitmap = bitmap;
        closeBitmap = close;
        flipBitmap = flip;
        centre = data == null;
        // With saved data, the resId argument is ignored and the saved matrix is kept.
        if (data == null) {
            data = new StickerData();
            data.resId = resId;
        }
        this.data = data;
    }

    public StickerData getStickerData() {
        return data;
    }

    public void setStickerViewSelectedListener(StickerViewSelectedListener l) {
        listener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Runs once, and the view's screen offset is added because the matrix is in screen
        // coordinates. For example, a 1080x1600 view at (0,210) with a 200x200 bitmap is
        // translated to (440, 910).
        if (centre) {
            centre = false;
            getLocationOnScreen(loc);
            data.canvasMatrix.setTranslate(loc[0] + (w - bitmap.getWidth()) / 2f, loc[1] + (h - bitmap.getHeight()) / 2f);
        }
    }

    // The sticker's bounds in this view's coordinates (canvasMatrix is in screen coordinates).
    private RectF box() {
        getLocationOnScreen(loc);
        box.set(data.xPos, data.yPos, data.xPos + bitmap.getWidth(), data.yPos + bitmap.getHeight());
        // mapRect gives the bounding box, so a mirrored sticker still has left < right.
        data.canvasMatrix.mapRect(box);
        box.offset(-loc[0], -loc[1]);
        return box;
    }

    /**
     * True when the point lies within half the icon's width and height of its centre; a 48 px icon
     * is hit within 24 px each way.
     */
    private static boolean on(Bitmap icon, float cx, float cy, float x, float y) {
        return Math.abs(x - cx) <= icon.getWidth() / 2f && Math.abs(y - cy) <= icon.getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF b = box();
        canvas.save();
        // Removes the screen offset so that the screen-space matrix lands in view coordinates.
        canvas.translate(-loc[0], -loc[1]);
        canvas.concat(data.canvasMatrix);
        canvas.drawBitmap(bitmap, data.xPos, data.yPos, paint);
        canvas.restore();
        // Icons appear only on the selected sticker, centred on the top-left (close) and
        // bottom-right (flip) corners of its bounds.
        if (isSelected()) {
            canvas.drawBitmap(closeBitmap, b.left - closeBitmap.getWidth() / 2f, b.top - closeBitmap.getHeight() / 2f, null);
            canvas.drawBitmap(flipBitmap, b.right - flipBitmap.getWidth() / 2f, b.bottom - flipBitmap.getHeight() / 2f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        RectF b = box();
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The icons are tested before the body, so a press on an icon that overlaps the
                // sticker closes or flips it instead of dragging.
                mode = isSelected() && on(closeBitmap, b.left, b.top, x, y) ? 2
                        : isSelected() && on(flipBitmap, b.right, b.bottom, x, y) ? 3 : b.contains(x, y) ? 1 : 0;
                // Returning false lets the touch fall through to views below, such as other
                // stickers.
                if (mode == 0)
                    return false;
                // Makes this sticker the only selected child of the container.
                ViewGroup parent = (ViewGroup) getParent();
                for (int i = 0; i < parent.getChildCount(); i++)
                    parent.getChildAt(i).setSelected(parent.getChildAt(i) == this);
                listener.onStickerSelected(this);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Uses the first two pointers; any further fingers are ignored.
                lastSpan = (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Dragging resumes from the finger that stays down, so the sticker does not jump
                // toward it.
                int k = e.getActionIndex() == 0 ? 1 : 0;
                lastX = e.getX(k);
                lastY = e.getY(k);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored while the gesture started on an icon.
                if (mode != 1)
                    break;
                if (e.getPointerCount() > 1) {
                    float span = (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
                    // Skipped when the previous span is zero, which would divide by zero.
                    if (lastSpan > 0)
                        data.canvasMatrix.postScale(span / lastSpan, span / lastSpan,
                                loc[0] + (e.getX(0) + e.getX(1)) / 2, loc[1] + (e.getY(0) + e.getY(1)) / 2);
                    lastSpan = span;
                } else {
                    data.canvasMatrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                // Every change reaches the listener, so it must be set before touches arrive.
                listener.onStickerDataChanged(data);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Close and flip act on release, wherever the finger has moved to.
                if (mode == 2)
                    ((ViewGroup) getParent()).removeView(this);
                if (mode == 3) {
                    // Mirrors horizontally about the sticker's centre, converted back into screen
                    // coordinates.
                    data.canvasMatrix.postScale(-1, 1, loc[0] + b.centerX(), loc[1] + b.centerY());
                    listener.onStickerDataChanged(data);
                    invalidate();
                }
                mode = 0;
                break;
        }
        // Once the down was accepted, returning true keeps the rest of the gesture coming to this
        // view.
        return true;
    }
}
