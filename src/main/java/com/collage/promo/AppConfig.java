/*
 * Static, mutable fields shared by the whole process, plus a network check. Nothing here is final,
 * so any class may replace a value and every reader sees the change. saveFolder is computed once,
 * when the class loads, under the external storage root.
 */
package com.collage.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** App-wide settings: screen width, the save folder, the web pages and the promoted apps. */
public class AppConfig {
    /**
     * Starts at 480; nothing in this class changes it.
     */
    public static int screenWidth = 480;
    /** Named after R.string.directory; saved pictures and the camera's photo go here. */
    public static File saveFolder = new File(Environment.getExternalStorageDirectory(), "PipCollageMaker");
    /**
     * One bitmap shared across screens; it stays referenced until something reassigns it.
     */
    public static Bitmap finalBitmap;
    public static String accountName = "Photo Studio";
    public static String moreAppsUrl = "https://example.com/apps/more.html";
    public static String webPageBaseUrl = "https://example.com/apps/";
    public static String permissionKey = "permission_granted";

    /**
     * Six promoted apps, each as five parallel fields numbered 1 to 6: name, description, package
     * name, and icon and banner drawable ids.
     */
    public static String app1Name = "Sample App 1";
    public static String app1Description = "Placeholder text for the first promoted app.";
    public static String app1Package = "com.example.sample1";
    public static int app1Icon = R.drawable.promo_app1_icon;
    public static int app1Banner = R.drawable.promo_app1_banner;
    public static String app2Name = "Sample App 2";
    public static String app2Description = "Placeholder text for the second promoted app.";
    public static String app2Package = "com.example.sample2";
    public static int app2Icon = R.drawable.promo_app2_icon;
    public static int app2Banner = R.drawable.promo_app2_banner;
    public static String app3Name = "Sample App 3";
    public static String app3Description = "Placeholder text for the third promoted app.";
    public static String app3Package = "com.example.sample3";
    public static int app3Icon = R.drawable.promo_app3_icon;
    public static int app3Banner = R.drawable.promo_app3_banner;
    public static String app4Name = "Sample App 4";
    public static String app4Description = "Placeholder text for the fourth promoted app.";
    public static String app4Package = "com.example.sample4";
    public static int app4Icon = R.drawable.promo_app4_icon;
    public static int app4Banner = R.drawable.promo_app4_banner;
    public static String app5Name = "Sample App 5";
    public static String app5Description = "Placeholder text for the fifth promoted app.";
    public static String app5Package = "com.example.sample5";
    public static int app5Icon = R.drawable.promo_app5_icon;
    public static int app5Banner = R.drawable.promo_app5_banner;
    public static String app6Name = "Sample App 6";
    public static String app6Description = "Placeholder text for the sixth promoted app.";
    public static String app6Package = "com.example.sample6";
    public static int app6Icon = R.drawable.promo_app6_icon;
    public static int app6Banner = R.drawable.promo_app6_banner;

    /**
     * Returns false when no network is active (null info) or the active one is not connected.
     * Needs a context that can supply the connectivity service.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
