/*
 * Lists the letters of the category named in its arguments through a cursor loader, and reports a
 * tapped letter's id to the host. The same loader id is used for the first load and for the
 * reloads the adapter asks for, so a reload replaces the cursor in place. Each finished load also
 * pushes the new row count to the host when the host is a LettersListDetailActivity.
 */
package com.jp.english.letters.categories;

import android.app.Activity;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jp.english.letters.ArgConstants;
import com.jp.english.letters.R;
import com.jp.english.letters.cursorloader.SQLiteCursorLoader;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.utils.LetterCursorAdapter;

/**
 * A list fragment showing the letters of one category, or the favorites when its "arg_id"
 * argument is "0". The activity holding it must implement {@link Callbacks}.
 */
public class LettersListDetailFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	private static final int LETTERS_LOADER_ID = 0;

	private Callbacks mCallbacks;
	private LetterCursorAdapter adapter;
	private DatabaseHelper databaseHelper;
	/**
	 * Read once in onCreate, so the fragment must be created with arguments holding ARG_CATEG_ID;
	 * every later loader reuses this value.
	 */
	private String categId;

	public interface Callbacks {
		void onLetterSelected(String id);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		categId = getArguments().getString(ArgConstants.ARG_CATEG_ID);
		databaseHelper = new DatabaseHelper(getActivity());
		// The adapter calls reloadListView when its rows need refreshing; restarting the loader
		// runs onCreateLoader again with the same category.
		adapter = new LetterCursorAdapter(getActivity(), R.layout.letter_row, null,
				new String[] { getString(R.string.letter_name_column) }, new int[] { R.id.letter_name }, 0) {
			@Override
			public void reloadListView() {
				getLoaderManager().restartLoader(LETTERS_LOADER_ID, null, LettersListDetailFragment.this);
			}
		};
		setListAdapter(adapter);
		getLoaderManager().initLoader(LETTERS_LOADER_ID, null, this);
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		mCallbacks.onLetterSelected(String.valueOf(id));
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// The string "0" picks the favorites query, which takes no arguments; any other value is
		// bound as the one argument of the category query.
		if ("0".equals(categId)) {
			return new SQLiteCursorLoader(getActivity(), databaseHelper, databaseHelper.getFavoritesLettersQuery(), null);
		}
		return new SQLiteCursorLoader(getActivity(), databaseHelper, databaseHelper.getCategoryLettersQuery(),
				new String[] { categId });
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		adapter.changeCursor(cursor);
		// Keeps the header count in step, e.g. when a letter leaves the favorites.
		if (getActivity() instanceof LettersListDetailActivity) {
			((LettersListDetailActivity) getActivity()).updateLettersCount(cursor.getCount());
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.changeCursor(null);
	}
}
