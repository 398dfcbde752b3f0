/*
 * Checks that the preference screen holds six keys and that the two text size preferences take
 * effect. Each size is written as a string into the default SharedPreferences before the activity
 * under test is built, so its setup reads the new value. The letter size is read back as the
 * WebView's default font size. The category size is read back from a list row's TextView,
 * converted from sp to pixels.
 */
package com.jp.english.letters.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jp.english.letters.LetterActivityTest;
import com.jp.english.letters.R;
import com.jp.english.letters.TestSupport;
import com.jp.english.letters.categories.CategoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

	@Test
	public void theScreenListsEachPreference() {
		PreferenceActivity activity = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
		for (String key : new String[] { "param_textsize", "param_cat_textsize", "param_file_format", "param_currency",
				"param_search_color", "long_click_copy" }) {
			assertNotNull(key, activity.findPreference(key));
		}
	}

	@Test
	public void theLetterTextSizeSetsTheLetterFontSize() {
		// The value is a string, "24", and commit writes it synchronously so it is stored before
		// the letter activity is created.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("param_textsize", "24").commit();
		WebView webView = (WebView) LetterActivityTest.open("2", "0", "0", null).findViewById(R.id.letter_content);
		assertEquals(24, webView.getSettings().getDefaultFontSize());
	}

	@Test
	public void theCategoryTextSizeSetsTheRowsTextSize() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("param_cat_textsize", "22").commit();
		CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
		TestSupport.idle();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// A null convertView makes the adapter inflate a fresh row for position 0, so its text
		// size is the one the adapter applies from the preference.
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.categ_name);
		// applyDimension turns 22 sp into pixels using the test display's density and font scale;
		// at density 1 and scale 1 that is 22.0, and the 0.01 tolerance absorbs float rounding.
		float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, activity.getResources().getDisplayMetrics());
		assertEquals(expected, name.getTextSize(), 0.01);
	}
}
