/*
 * Handles the two intents that search delivers. ACTION_SEARCH lists the letters matching the
 * query, and ACTION_VIEW opens the letter behind a picked suggestion and then finishes. Both paths
 * end in openLetter, which chooses the screen by letter type. onNewIntent stores the new intent
 * before handling it, so a later search that reaches this screen is handled the same way as the
 * first.
 */
package com.jp.english.letters.search;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.jp.english.letters.ArgConstants;
import com.jp.english.letters.LetterActivity;
import com.jp.english.letters.ParamsActivity;
import com.jp.english.letters.R;
import com.jp.english.letters.db.DatabaseHelper;

/**
 * Lists the letters that match a search, and opens the letter of a picked suggestion. A letter
 * opens as in the lists: editable ones in ParamsActivity, the others in LetterActivity; the query
 * goes along so that the letter marks it and Up comes back here.
 */
public class SearchableLetter extends Activity {

	private TextView textView;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_list);
		textView = (TextView) findViewById(R.id.text);
		listView = (ListView) findViewById(R.id.list);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest search, because onNewIntent does not
		// replace it.
		setIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			// A suggestion was picked: its data ends with the letter id.
			String letterId = intent.getData().getLastPathSegment();
			// getStringExtra gives null when the suggestion carried no extra data, and that null
			// then goes on as the query.
			String query = intent.getStringExtra(SearchManager.EXTRA_DATA_KEY);
			DatabaseHelper databaseHelper = new DatabaseHelper(this);
			// Integer.valueOf throws NumberFormatException if the last path segment is not a
			// number. The stored type of the letter decides which screen opens.
			openLetter(letterId, databaseHelper.getLetterById(Integer.valueOf(letterId)).getType(), query);
			// For a suggestion this screen showed nothing, and finishing it keeps Back from the
			// letter from landing on an empty results page.
			finish();
		} else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			showResults(intent.getStringExtra(SearchManager.QUERY));
		}
	}

	private void showResults(final String query) {
		// The query is the only selection argument and there is no selection string, so
		// LettersProvider decides how the query matches.
		Cursor cursor = getContentResolver().query(LettersProvider.CONTENT_URI, null, null, new String[] { query }, null);
		if (cursor.getCount() == 0) {
			textView.setText(getString(R.string.no_results, query));
		} else {
			int count = cursor.getCount();
			// count is passed twice: first to choose the plural form, then with query as the
			// format arguments. For example, 3 matches for "hotel" choose the plural form and fill
			// in 3 and hotel.
			textView.setText(getResources().getQuantityString(R.plurals.search_results, count, count, query));
		}
		// SimpleCursorAdapter needs an _id column in the cursor. Flags 0 register no content
		// observer, so the list does not requery by itself.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.search_list_result, cursor,
				new String[] { DatabaseHelper.SUGGEST_LETTER }, new int[] { R.id.letter_name }, 0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Cursor row = (Cursor) parent.getItemAtPosition(position);
				// The adapter's row id is used as the letter id. The type is read from the clicked
				// row, so the provider's cursor must include LETTER_TYPE, or getColumnIndexOrThrow
				// throws.
				openLetter(String.valueOf(id), row.getString(row.getColumnIndexOrThrow(DatabaseHelper.LETTER_TYPE)), query);
			}
		});
	}

	private void openLetter(String letterId, String type, String query) {
		Intent intent;
		if (DatabaseHelper.LETTER_TYPE_EDITABLE.equals(type)) {
			intent = new Intent(this, ParamsActivity.class);
		} else {
			intent = new Intent(this, LetterActivity.class);
			// Letters that are not editable get sender and recipient "0", since no profiles were
			// chosen for them.
			intent.putExtra(ArgConstants.ARG_SENDER_ID, "0");
			intent.putExtra(ArgConstants.ARG_RECIPIENT_ID, "0");
		}
		intent.putExtra(ArgConstants.ARG_LETTER_ID, letterId);
		intent.putExtra(ArgConstants.ARG_SEARCH_QUERY, query);
		startActivity(intent);
		// overridePendingTransition must follow startActivity to apply to this transition.
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
	}
}
