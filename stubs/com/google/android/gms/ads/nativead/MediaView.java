// Stands in for the Google Mobile Ads SDK: the view showing an ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.a.e.a.v1;

public class MediaView extends FrameLayout {
    private v1 mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(v1 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
