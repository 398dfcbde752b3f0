/*
 * Lists profile names through a cursor loader that onResume restarts, so the list is reloaded each
 * time the screen comes back, such as after the edit screen closes. A tap opens the edit screen
 * with the row id, and the add action opens it with -1. A long press starts a multi-select action
 * mode; its delete item asks for confirmation, deletes the checked ids and reloads the list.
 */
package com.jp.english.letters.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.jp.english.letters.ArgConstants;
import com.jp.english.letters.R;
import com.jp.english.letters.cursorloader.SQLiteCursorLoader;
import com.jp.english.letters.db.DatabaseHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Lists the profiles offered as sender and recipient. A row opens it for editing, the add action
 * opens a new one, and rows picked in the contextual action mode are deleted after a confirmation.
 */
public class ProfileListActivity extends Activity implements LoaderManager.LoaderCallbacks<Cursor> {

	private DatabaseHelper databaseHelper;
	private SimpleCursorAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_layout);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		databaseHelper = new DatabaseHelper(this);

		adapter = new SimpleCursorAdapter(this, R.layout.profile_row, null, new String[] { DatabaseHelper.PROFILE_NAME },
				new int[] { R.id.profile_name }, 0);
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cursor adapter passes the row's _id, and the edit screen reads it as the
				// profile id.
				editProfile((int) id);
			}
		});
		// Modal multiple choice starts the action mode on a long press and keeps it until it is
		// finished. getCheckedItemIds below relies on the cursor adapter's stable ids.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				mode.getMenuInflater().inflate(R.menu.menu_contextual_delete, menu);
				mode.setTitle(R.string.profile_context_menu_title);
				return true;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Returning false tells the framework the menu needs no change after
				// onCreateActionMode.
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				if (item.getItemId() == R.id.item_delete) {
					confirmDelete(mode);
					return true;
				}
				return false;
			}

			@Override
			public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarted on every return, so a profile saved in the edit screen shows at once.
		getLoaderManager().restartLoader(0, null, this);
	}

	private void confirmDelete(final ActionMode mode) {
		// Copied now, so the dialog's delete acts on the rows that were checked when the dialog
		// opened.
		final Set<Long> ids = new HashSet<Long>();
		for (long id : listView.getCheckedItemIds()) {
			ids.add(id);
		}
		// Picks the stronger wording when every row is checked: with 3 profiles and 3 checked the
		// delete-all message shows, and with 2 checked the selected-profiles message shows.
		int message = ids.size() == listView.getCount() ? R.string.profile_message_delete_all_profile
				: R.string.profile_message_delete_selected_profile;
		// Cancel only closes the dialog, so the action mode and its checked rows stay.
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						databaseHelper.deleteProfiles(ids);
						// Finishing the mode clears the checked rows; the restart then reloads the
						// list without the deleted profiles.
						mode.finish();
						getLoaderManager().restartLoader(0, null, ProfileListActivity.this);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	private void editProfile(int profileId) {
		Intent intent = new Intent(this, ProfileDetailActivity.class);
		intent.putExtra(ArgConstants.ARG_PROFILE_ID, profileId);
		startActivity(intent);
		// Called after startActivity so that the transition applies to the edit screen's opening.
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_profile_add, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_profile_add:
			editProfile(-1);
			return true;
		case android.R.id.home:
			finish();
			return true;
		}
		return false;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new SQLiteCursorLoader(this, databaseHelper, databaseHelper.getProfilesQuery(), null);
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
