/*
 * Immutable holder of one style's mask offset and three drawable ids, all set once in the
 * constructor.
 */
package com.collage.pip;

/** One PIP style: its mask's offset inside the overlay and its drawables. */
public class StyleItem {
    public final int offsetX, offsetY, maskResId, overlayResId, thumbResId;

    public StyleItem(int offsetX, int offsetY, int maskResId, int overlayResId, int thumbResId) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.maskResId = maskResId;
        this.overlayResId = overlayResId;
        this.thumbResId = thumbResId;
    }
}
