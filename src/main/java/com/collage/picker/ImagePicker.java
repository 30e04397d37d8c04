/*
 * Resolves the Uri from a picker result to a local file path in selectedPath, copying content from
 * non-file Uris into the cache directory. It then notifies the listener, which reads that field.
 */
package com.collage.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Turns a picked image's Uri into a readable file path and tells the listener. */
public class ImagePicker {
    public interface OnImageReadyListener {
        void onImageReady();
    }

    public final Activity activity;
    public OnImageReadyListener listener;
    public String selectedPath;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void handleResult(Intent data) {
        Uri uri = data.getData();
        // A file Uri already names a path; any other scheme is read through the content resolver.
        if ("file".equals(uri.getScheme())) {
            selectedPath = uri.getPath();
        } else {
            // The timestamped name keeps successive picks from overwriting each other.
            File copy = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
                selectedPath = copy.getAbsolutePath();
            } catch (Exception e) {
                // Any failure to open or copy leaves selectedPath null; the listener is still
                // called and has to handle that.
                selectedPath = null;
            }
        }
        // Called on every path through this method, so listener must be set before handleResult
        // runs.
        listener.onImageReady();
    }
}
