/*
 * Shows one image file full screen. The path comes from the "iimage" extra, the file is decoded at
 * full size and scaled to fit with its aspect kept. A file that cannot be decoded leaves the view
 * blank.
 */
package com.minebex.photocreation;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/** Shows the image file named by the extra "iimage". */
public class LargeImageActivity extends Activity {
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("iimage")));
        setContentView(imageView);
    }
}
