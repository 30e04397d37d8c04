// Stands in for the Google Mobile Ads SDK: request builder.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequestParcelBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
