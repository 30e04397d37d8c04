// Stands in for the Google Mobile Ads SDK: initialisation status.
package com.google.android.gms.ads.initialization;

/**
 * Holds no adapter states, unlike the SDK's.
 */
public class InitializationStatus {
}
