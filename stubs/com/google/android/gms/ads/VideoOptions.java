// Stands in for the Google Mobile Ads SDK: video options of a native ad.
package com.google.android.gms.ads;

public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        /**
         * A plain field here; the SDK builder uses setStartMuted.
         */
        public boolean startMuted;
    }
}
