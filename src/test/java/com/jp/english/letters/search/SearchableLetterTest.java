/*
 * Covers the letter search flow. SearchableLetter receives an ACTION_SEARCH intent carrying the
 * query and lists the matching letters under a count line. Clicking a result starts LetterActivity
 * or ParamsActivity with the query passed along. Suggestions are read through LettersProvider via
 * the ContentResolver, and an ACTION_VIEW intent with a letter uri is forwarded straight to that
 * letter. Up from ParamsActivity rebuilds the search intent.
 */
package com.jp.english.letters.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.jp.english.letters.LetterActivity;
import com.jp.english.letters.ParamsActivity;
import com.jp.english.letters.R;
import com.jp.english.letters.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SearchableLetterTest {

	/**
	 * Puts the query under SearchManager.QUERY on an ACTION_SEARCH intent, the shape the system
	 * search sends.
	 */
	private static SearchableLetter search(String query) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchableLetter.class).setAction(Intent.ACTION_SEARCH)
				.putExtra(SearchManager.QUERY, query);
		return Robolectric.buildActivity(SearchableLetter.class, intent).setup().get();
	}

	/**
	 * Clicks the row at the given position and returns the intent that click started, or null if
	 * it started none.
	 */
	private static Intent open(SearchableLetter activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void aTwoWordQueryListsTheLettersMatchingBothWithTheCount() {
		SearchableLetter activity = search("your order");
		ListView list = (ListView) activity.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		// With one match the count line reads "1 letter", singular, followed by the query in
		// quotes.
		assertEquals("1 letter matches \"your order\"", ((TextView) activity.findViewById(R.id.text)).getText().toString());
	}

	@Test
	public void aQueryWithNoMatchSaysSo() {
		SearchableLetter activity = search("submarine");
		assertEquals(activity.getString(R.string.no_results, "submarine"), ((TextView) activity.findViewById(R.id.text)).getText().toString());
	}

	@Test
	public void suggestionsComeThroughTheContentResolver() {
		Uri uri = Uri.parse("content://" + LettersProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
		// The term travels in selectionArgs for the single placeholder in the selection;
		// "Hospitality" with a capital still finds the letter whose name has it in lower case.
		Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, " ?", new String[] { "Hospitality" }, null);
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("Thank you for your hospitality", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
	}

	@Test
	public void aResultOpensItsLetterWithTheQueryMarked() {
		// The first result for "cancel" opens LetterActivity, and the query extra makes the letter
		// text wrap each hit in a yellow background span.
		Intent intent = open(search("cancel"), 0);
		assertEquals(LetterActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("cancel", intent.getStringExtra("query"));
		LetterActivity letter = Robolectric.buildActivity(LetterActivity.class, intent).setup().get();
		assertTrue(TestSupport.html(letter).contains("I must <span style=\"background-color:yellow\">cancel</span> my reservation"));
	}

	@Test
	public void upFromAnEditableResultReturnsToTheSearch() {
		// The first result for "hotel" opens ParamsActivity; pressing home there must start
		// SearchableLetter again with ACTION_SEARCH and the same query so the results list is
		// rebuilt.
		Intent intent = open(search("hotel"), 0);
		assertEquals(ParamsActivity.class.getName(), intent.getComponent().getClassName());
		ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, intent).setup().get();
		params.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		Intent up = shadowOf(params).getNextStartedActivity();
		assertEquals(SearchableLetter.class.getName(), up.getComponent().getClassName());
		assertEquals(Intent.ACTION_SEARCH, up.getAction());
		assertEquals("hotel", up.getStringExtra("query"));
	}

	@Test
	public void aPickedSuggestionOpensItsLetter() {
		// A picked suggestion arrives as ACTION_VIEW with the letter id "4" as the last uri
		// segment and the query in EXTRA_DATA_KEY; during setup the activity forwards both to
		// ParamsActivity as letter_id and query.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchableLetter.class).setAction(Intent.ACTION_VIEW)
				.setData(Uri.withAppendedPath(LettersProvider.CONTENT_URI, "4")).putExtra(SearchManager.EXTRA_DATA_KEY, "job");
		SearchableLetter activity = Robolectric.buildActivity(SearchableLetter.class, intent).setup().get();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ParamsActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("4", started.getStringExtra("letter_id"));
		assertEquals("job", started.getStringExtra("query"));
	}

	/**
	 * Any path other than the suggestion query path is refused with IllegalArgumentException.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void anUnknownUriIsRefused() {
		RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://" + LettersProvider.AUTHORITY + "/profiles"),
				null, null, null, null);
	}
}
