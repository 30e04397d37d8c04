// Stands in for the Google Mobile Ads SDK: media content.
package com.google.android.gms.ads;

/**
 * A class here; the SDK's MediaContent is an interface.
 */
public class MediaContent {
    private final VideoController controller = new VideoController();

    public VideoController getVideoController() {
        return controller;
    }
}
