// Stands in for the Google Mobile Ads SDK: a native ad built from given assets (any may be null).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Returns each constructor asset unchanged from its getter; a null icon stays null, any other is
 * wrapped in Image.
 */
public class NativeAdImpl extends NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    public final Image icon;
    private final String price;
    private final String store;
    private final Double rating;
    private final String advertiser;
    private final MediaContent media = new MediaContent();

    public NativeAdImpl(String headline, String body, String callToAction, Drawable icon, String price,
                        String store, Double rating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image(icon);
        this.price = price;
        this.store = store;
        this.rating = rating;
        this.advertiser = advertiser;
    }

    /**
     * Empty here, unlike the SDK, where destroy releases the ad.
     */
    public void destroy() {
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public MediaContent getMediaContent() {
        return media;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return rating;
    }

    public String getStore() {
        return store;
    }

    public static class Image {
        public final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
