package com.jp.english.letters.prefs;

import android.os.Bundle;

import com.jp.english.letters.R;

/**
 * The settings screen: letter and category text sizes, file format, currency, search colour and
 * long-click copy.
 */
public class PreferenceActivity extends android.preference.PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the whole screen from the XML resource; each preference stores its own value on
		// change.
		addPreferencesFromResource(R.xml.preferences);
	}
}
