package com.jp.english.letters.cursorloader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A Loader that runs one raw query on a SQLiteOpenHelper off the main thread and delivers the
 * cursor to the loader callbacks. The cursor it held before is closed once a new one is delivered.
 */
public class SQLiteCursorLoader extends AsyncTaskLoader<Cursor> {

	private final SQLiteOpenHelper helper;
	private final String sql;
	private final String[] args;
	private Cursor cursor;

	public SQLiteCursorLoader(Context context, SQLiteOpenHelper helper, String sql, String[] args) {
		super(context);
		this.helper = helper;
		this.sql = sql;
		this.args = args;
	}

	@Override
	public Cursor loadInBackground() {
		Cursor result = helper.getReadableDatabase().rawQuery(sql, args);
		// Fills the cursor window here, on the worker thread, rather than on first use.
		result.getCount();
		return result;
	}

	@Override
	public void deliverResult(Cursor data) {
		// After a reset no one takes the result, so it is closed here rather than left open.
		if (isReset()) {
			if (data != null) {
				data.close();
			}
			return;
		}
		Cursor old = cursor;
		cursor = data;
		if (isStarted()) {
			super.deliverResult(data);
		}
		// The old cursor is closed only after the new one is delivered, so the adapter never holds
		// a closed cursor; a redelivered cursor stays open.
		if (old != null && old != data && !old.isClosed()) {
			old.close();
		}
	}

	@Override
	protected void onStartLoading() {
		if (cursor != null) {
			deliverResult(cursor);
		}
		// Loads again when content changed while stopped, or when nothing is cached yet.
		if (takeContentChanged() || cursor == null) {
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	@Override
	public void onCanceled(Cursor data) {
		// A result that arrives after cancelLoad is never delivered, so it is closed here.
		if (data != null && !data.isClosed()) {
			data.close();
		}
	}

	@Override
	protected void onReset() {
		super.onReset();
		onStopLoading();
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor = null;
	}
}
