package com.collage.pip;

import com.minebex.piplib.PipActivity;

/** Told when the ads SDK has started for the editor; nothing waits on it. */
public class InterstitialAdsInitListener implements c.d.b.a.a.w.c_2 {
    public final PipActivity activity;

    public InterstitialAdsInitListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.d.b.a.a.w.b_2 status) {
    }
}
