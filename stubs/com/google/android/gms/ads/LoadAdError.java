// Stands in for the Google Mobile Ads SDK: a load error.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the SDK class.
 */
public class LoadAdError {
}
