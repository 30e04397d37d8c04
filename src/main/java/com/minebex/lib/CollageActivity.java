package com.minebex.lib;

import android.app.Activity;
import android.graphics.Bitmap;

/** The collage screen; its static sharedBitmap hands a picture to and from the effects screen. */
public class CollageActivity extends Activity {
    public static Bitmap sharedBitmap;
}
