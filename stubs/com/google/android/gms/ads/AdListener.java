// Stands in for the Google Mobile Ads SDK: ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Abstract here, unlike the SDK's empty default.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
