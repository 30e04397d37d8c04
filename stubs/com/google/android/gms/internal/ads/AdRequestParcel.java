// Stands in for the Google Mobile Ads SDK: an ad request.
package com.google.android.gms.internal.ads;

public class AdRequestParcel {
    public AdRequestParcel(AdRequestParcelBuilder builder) {
    }
}
