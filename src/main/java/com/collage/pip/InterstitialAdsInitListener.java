/*
 * Keeps the editor reference unused; initialization completion is received and ignored.
 */
package com.collage.pip;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.minebex.piplib.PipActivity;

/** Told when the ads SDK has started for the editor; nothing waits on it. */
public class InterstitialAdsInitListener implements OnInitializationCompleteListener {
    public final PipActivity activity;

    public InterstitialAdsInitListener(PipActivity activity) {
        this.activity = activity;
    }

    /**
     * The status argument, including any adapter that failed to start, is dropped.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
