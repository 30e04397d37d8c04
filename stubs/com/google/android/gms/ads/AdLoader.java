// Stands in for the Google Mobile Ads SDK: native ad loader; it hands out only the ads a test queued, else "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import java.util.ArrayDeque;

public class AdLoader {
    private static final ArrayDeque<NativeAd> queued = new ArrayDeque<>();
    public final Internal requests;
    public final Context context;
    public final Internal loader;

    AdLoader(Context context, Internal loader) {
        requests = loader;
        this.context = context;
        this.loader = loader;
    }

    /**
     * The SDK has no such queue; this stub serves only ads added here.
     */
    public static void queue(NativeAd ad) {
        queued.add(ad);
    }

    public static class Internal {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        }

        public AdRequestParcel prepare(Context context, AdRequestParcel request) {
            return request;
        }

        /**
         * Hands out queued ads first in, first out; with none queued it reports a failure to the
         * ad listener, or does nothing when none is set. The SDK requests ads over the network.
         */
        public void loadAd(AdRequestParcel request) throws RemoteException {
            NativeAd ad = queued.poll();
            if (ad != null) {
                nativeListener.onNativeAdLoaded(ad);
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError());
            }
        }
    }

    public static class Builder {
        private final Context context;
        public final Internal loaderBuilder = new Internal();

        /**
         * The ad unit id is ignored.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        /**
         * Returns nothing, so calls can't be chained as with the SDK builder.
         */
        public void forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loaderBuilder.nativeListener = listener;
        }

        public void withAdListener(AdListener listener) {
            loaderBuilder.adListener = listener;
        }

        public AdLoader build() {
            return new AdLoader(context, loaderBuilder);
        }
    }
}
