/*
 * Builds a new AdView with the banner unit id from resources, swaps it into the editor's ad
 * container and starts loading it. Since it touches views, it has to run on the main thread.
 */
package com.collage.pip;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.minebex.piplib.PipActivity;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** Puts a banner view in the editor's ad container, keeps it in adView and loads it. */
public class BannerAdRunnable implements Runnable {
    public final PipActivity activity;

    public BannerAdRunnable(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.ads_Banner));
        // Clearing the container first means repeated runs leave exactly one banner.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        activity.adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}
