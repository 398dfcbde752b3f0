/*
 * Stand-in for the Google Analytics Tracker, which can't be had here: it sends nothing.
 */
package com.google.android.gms.analytics;

public class Tracker {
}
