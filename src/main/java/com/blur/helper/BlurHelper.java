/*
 * Reads the bitmap's ARGB pixels into an array and runs three horizontal-then-vertical box passes
 * that swap between two buffers. It then builds a new ARGB_8888 bitmap from the result; context is
 * never used.
 */
package com.blur.helper;

import android.content.Context;
import android.graphics.Bitmap;

/** A blurred copy of a bitmap: three box blur passes each way, computed in Java. */
public final class BlurHelper {
    public static Bitmap blur(Context context, Bitmap image, float radius) {
        // The radius is rounded and raised to at least 1, so 0.3 still gives a 3-pixel window.
        int w = image.getWidth(), h = image.getHeight(), r = Math.max(1, Math.round(radius));
        int[] pixels = new int[w * h], tmp = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, 1, w);
            // Vertical pass: the columns become the lines, with step w down a column and stride 1
            // between columns. The result lands back in pixels for the next pass.
            boxBlur(tmp, pixels, h, w, r, w, 1);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Blurs each line of length n (step along, stride between lines) with a window of 2r+1. */
    static void boxBlur(int[] in, int[] out, int n, int lines, int r, int step, int stride) {
        for (int line = 0; line < lines; line++) {
            int base = line * stride;
            for (int i = 0; i < n; i++) {
                int a = 0, red = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so at i=0 with r=2 only k=0..2 are summed
                // and count is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(n - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24; red += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (red / count) << 16 | (g / count) << 8 | b / count;
            }
        }
    }
}
