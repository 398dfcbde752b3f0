/*
 * Stand-in for the Google Mobile Ads InterstitialAd, which can't be had here: a type only.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
}
