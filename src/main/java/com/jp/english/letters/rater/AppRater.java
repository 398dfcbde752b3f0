/*
 * Keeps a launch count, the first launch time and a stop flag in a private preferences file.
 * appLaunched updates them on each call and shows the rating dialog once both thresholds are met.
 * The rate and no buttons set the stop flag, after which appLaunched returns at once and counts
 * nothing more. The later button only dismisses the dialog, so the next launch past the thresholds
 * shows it again.
 */
package com.jp.english.letters.rater;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jp.english.letters.ArgConstants;
import com.jp.english.letters.R;

/**
 * Counts the launches and, once the app has been launched often enough over enough days, asks the
 * user to rate it in the store it was built for. Later asks again at a later launch; No never
 * asks again.
 */
public class AppRater {

	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	private static final String PREFS_NAME = "apprater";
	private static final String DONT_SHOW_AGAIN = "dontshowagain";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String DATE_FIRST_LAUNCH = "date_firstlaunch";

	public static void appLaunched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();

		// The launch is counted before the check, so the seventh call is the first that can
		// prompt.
		long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		editor.putLong(LAUNCH_COUNT, launchCount);

		long dateFirstLaunch = prefs.getLong(DATE_FIRST_LAUNCH, 0);
		// Zero means no launch was recorded yet, so the first call stores its own time.
		if (dateFirstLaunch == 0) {
			dateFirstLaunch = System.currentTimeMillis();
			editor.putLong(DATE_FIRST_LAUNCH, dateFirstLaunch);
		}
		editor.apply();

		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= dateFirstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		final Dialog dialog = new Dialog(context);
		String appName = context.getString(R.string.app_name);
		dialog.setTitle(context.getString(R.string.rate, appName));
		dialog.setContentView(R.layout.apprater);

		TextView text = (TextView) dialog.findViewById(R.id.rate_text);
		text.setText(context.getString(R.string.rate_message, appName));

		Button rateButton = (Button) dialog.findViewById(R.id.btn_rate_yes);
		rateButton.setText(context.getString(R.string.rate, appName));
		rateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The store prefix from getStoreUrl is joined directly to the package name
				// constant, so the prefix must end exactly where the package name belongs.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl() + ArgConstants.APP_PNAME)));
				prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
				dialog.dismiss();
			}
		});

		Button laterButton = (Button) dialog.findViewById(R.id.btn_rate_later);
		laterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button noButton = (Button) dialog.findViewById(R.id.btn_rate_no);
		noButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private static String getStoreUrl() {
		// Any BUILT_FOR value other than the Samsung and Amazon constants falls back to the Google
		// Play address.
		switch (ArgConstants.BUILT_FOR) {
		case ArgConstants.SAMSUNG:
			return ArgConstants.SAMSUNG_APPS_URL;
		case ArgConstants.AMAZON:
			return ArgConstants.AMAZON_APPS_URL;
		default:
			return ArgConstants.GOOGLE_PLAY_URL;
		}
	}
}
