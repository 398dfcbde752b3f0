package com.jp.english.letters;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the one analytics tracker that every activity reports through.
 */
public class EasyLettersApplication extends Application {

	private static final String TRACKING_ID = "YOUR_ANALYTICS_TRACKING_ID";

	private Tracker tracker;

	/**
	 * Created on first call and then reused; synchronized so two threads asking at once get the
	 * same tracker.
	 */
	public synchronized Tracker getTracker() {
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
		}
		return tracker;
	}
}
