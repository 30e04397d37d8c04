// Stands in for the Google Mobile Ads SDK: initialisation and request configuration.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class MobileAds {
    private static RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, new ArrayList<String>());

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once on the calling thread; the SDK reports completion later.
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setRequestConfiguration(RequestConfiguration config) {
        configuration = config;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return configuration;
    }
}
