/*
 * Static helpers for loading a bitmap from a file path with its longer side bounded, adding a
 * gallery fragment to an activity, and logging under the app's one tag.
 */
package com.collage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.collage.picker.GalleryFragment;

/** The app's image loading and logging helpers. */
public class AppUtils {
    public static final String TAG = "PipCollage";

    /** Decodes the file with its longer side scaled to at most maxSize; null when it can't. */
    public static Bitmap loadBitmap(String path, int maxSize) {
        if (path == null)
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the size. A file that cannot be decoded gives no positive
        // size, so null is returned before any pixels are decoded.
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0)
            return null;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the power-of-two sample size while the halved image would still be at least
        // maxSize, so the decode never falls below maxSize. For example, longer 4000 and maxSize
        // 1080: 4000/2 = 2000 passes, 4000/4 = 1000 does not, so inSampleSize is 2.
        while (longer / (options.inSampleSize * 2) >= maxSize)
            options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            return null;
        // The exact scale then brings the longer side to maxSize: 2000 px at scale 0.54 becomes
        // 1080. Smaller images are returned as decoded and are never enlarged.
        float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1f)
            return bitmap;
        // Math.max keeps each side at least 1 px for very thin images.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // createScaledBitmap can return the source object itself, so only a distinct source is
        // recycled.
        if (scaled != bitmap)
            bitmap.recycle();
        return scaled;
    }

    /** Puts a new gallery in the container and returns it. */
    public static GalleryFragment openGallery(FragmentActivity activity, int containerId) {
        GalleryFragment fragment = new GalleryFragment();
        // commitNow runs the transaction before returning, so the fragment is already attached
        // when the caller receives it.
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
        return fragment;
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
