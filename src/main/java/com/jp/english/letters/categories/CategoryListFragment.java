/*
 * Shows the category rows through a cursor loader and reports a tapped row's id to the host
 * activity. onCreate builds an empty adapter and starts the loader. The loader's cursor reaches
 * the adapter in onLoadFinished and is taken away again in onLoaderReset. Clicks pass the row id,
 * as a string, to the Callbacks that the host activity must implement.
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

import com.jp.english.letters.R;
import com.jp.english.letters.cursorloader.SQLiteCursorLoader;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.utils.CategoryCursorAdapter;

/**
 * A list fragment representing the categories. The activity holding it must implement
 * {@link Callbacks}, which is told the _id of the category that was clicked.
 */
public class CategoryListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Loader id that CategoryListActivity restarts after an unlock.
	 */
	static final int CATEGORY_LOADER_ID = -1;

	/**
	 * Set in onAttach; a host that does not implement Callbacks fails there with a
	 * ClassCastException.
	 */
	private Callbacks mCallbacks;
	private CategoryCursorAdapter adapter;
	private DatabaseHelper databaseHelper;

	public interface Callbacks {
		void onItemSelected(String id);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		databaseHelper = new DatabaseHelper(getActivity());
		// Starts with no cursor. Both the string resource's value and CATEGORY_COUNT must name
		// columns of the categories query, or binding fails when the cursor arrives.
		adapter = new CategoryCursorAdapter(getActivity(), R.layout.categ_row, null,
				new String[] { getString(R.string.categ_name_column), DatabaseHelper.CATEGORY_COUNT },
				new int[] { R.id.categ_name, R.id.categ_count }, 0);
		setListAdapter(adapter);
		getLoaderManager().initLoader(CATEGORY_LOADER_ID, null, this);
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// For a cursor adapter the id is the row's _id column, so the host gets the category key,
		// not the list position.
		mCallbacks.onItemSelected(String.valueOf(id));
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new SQLiteCursorLoader(getActivity(), databaseHelper, databaseHelper.getCategoriesQuery(), null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		adapter.changeCursor(cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.changeCursor(null);
	}
}
