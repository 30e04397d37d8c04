package com.collage.pip;

import com.minebex.piplib.PipActivity;

/** Keeps a loaded interstitial in the editor's interstitialAd; a failed load leaves it empty. */
public class InterstitialLoadCallback extends c.d.b.a.a.y.b_2 {
    public final PipActivity activity;

    public InterstitialLoadCallback(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.d.b.a.a.l error) {
        activity.interstitialAd = null;
    }

    @Override
    public void b(c.d.b.a.a.y.a_2 ad) {
        activity.interstitialAd = ad;
    }
}
