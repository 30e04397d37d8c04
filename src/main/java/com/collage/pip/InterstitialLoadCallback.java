/*
 * Load callback that writes its outcome straight into the editor's public interstitialAd field.
 */
package com.collage.pip;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.minebex.piplib.PipActivity;

/** Keeps a loaded interstitial in the editor's interstitialAd; a failed load leaves it empty. */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final PipActivity activity;

    public InterstitialLoadCallback(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Replaces any ad the editor already held.
        activity.interstitialAd = ad;
    }
}
