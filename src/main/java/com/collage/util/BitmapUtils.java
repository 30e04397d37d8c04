/*
 * Static helpers for the bitmap screens: converting a dimension in a TypedValue unit to whole
 * pixels, requesting garbage collection, and sizing a square bitmap to fit the heap.
 */
package com.collage.util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Unit conversion and memory helpers for the bitmap screens. */
public final class BitmapUtils {
    public static int toPixels(int unit, float value) {
        // The cast truncates, so 10.7 px becomes 10.
        return (int) TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    public static void freeMemory() {
        System.gc();
    }

    /** The largest side up to upper whose ARGB_8888 square fits the free heap. */
    public static int maxBitmapSize(int upper) {
        Runtime runtime = Runtime.getRuntime();
        // The heap still available is the maximum heap minus the part in use. At 4 bytes per
        // pixel, 16 MB free allows a side of sqrt(4194304) = 2048.
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        return (int) Math.min(upper, Math.sqrt(free / 4.0));
    }
}
