/*
 * Serves letter rows from DatabaseHelper as a read-only content provider for search, suggestions,
 * shortcut refresh and single-letter lookup. Both query and getType run the Uri through the shared
 * static sURIMatcher. query then hands off to one private helper per match code and returns that
 * helper's Cursor unchanged. Text queries come from selectionArgs[0] and are lower-cased before
 * the database call, while id lookups parse the Uri's last path segment. databaseHelper is only
 * assigned in onCreate, so the query paths depend on it having run first.
 */
package com.jp.english.letters.search;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.jp.english.letters.db.DatabaseHelper;

public class LettersProvider extends ContentProvider
{
	private DatabaseHelper databaseHelper;
	/**
	 * Used by CONTENT_URI and by every pattern registered in buildUriMatcher, so changing it
	 * changes which Uris match.
	 */
	public static String AUTHORITY = "com.jp.english.letters.search.LettersProvider";

	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/letters");
	public static final String LETTERS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.jp.english.letters";
	public static final String DEFINITION_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.jp.english.letters";

	/**
	 * Built during class initialisation. The int codes below are compile-time constants, so they
	 * are already usable when buildUriMatcher runs, even though they are declared after this
	 * field.
	 */
	private static final UriMatcher sURIMatcher = buildUriMatcher();

	// UriMatcher stuff
	private static final int SEARCH_LETTERS = 0;
	private static final int GET_LETTERS = 1;
	private static final int SEARCH_SUGGEST = 2;
	private static final int REFRESH_SHORTCUT = 3;

	/**
	 * Builds up a UriMatcher for search suggestion and shortcut refresh
	 * queries.
	 */
	private static UriMatcher buildUriMatcher()
	{
		// With NO_MATCH as the root code, unregistered Uris match as -1. That falls to the default
		// branch of both query and getType, which throw IllegalArgumentException.
		UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
		// to search letters...
		matcher.addURI(AUTHORITY, "letters", SEARCH_LETTERS);
		/*
		 * (content://com.jp.english.letters.search.LettersProvider/letters)
		 */
		matcher.addURI(AUTHORITY, "letters/#", GET_LETTERS);
		/*
		 * (content://com.jp.english.letters.search.LettersProvider/letters/1)
		 */
		// to get suggestions...
		matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
		matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);
		/*
		 * (content://com.jp.english.letters.search.LettersProvider/
		 * search_suggest_query[/<query>])
		 */
		// to refresh shortcuts...
		matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT, REFRESH_SHORTCUT);
		// As with suggestions, shortcut Uris with or without an id segment share one code.
		matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT + "/*", REFRESH_SHORTCUT);
		/*
		 * (content://com.jp.english.letters.search.LettersProvider/
		 * search_suggest_shortcut[/<id>])
		 */
		return matcher;
	}

	@Override
	public boolean onCreate()
	{
		databaseHelper = new DatabaseHelper(getContext());
		// Returning true tells the platform the provider loaded.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		Cursor cursorSearchLetter = null;
		switch (sURIMatcher.match(uri))
		{
			case SEARCH_SUGGEST:
				// The suggestion and search paths read the text only from selectionArgs[0], never
				// from the Uri. A null array is rejected here, while an empty array fails with
				// ArrayIndexOutOfBoundsException at the index.
				if (selectionArgs == null)
				{
					throw new IllegalArgumentException("selectionArgs must be provided for the Uri: " + uri);
				}
				cursorSearchLetter = getSuggestions(selectionArgs[0]);
				break;
			case SEARCH_LETTERS:
				if (selectionArgs == null)
				{
					throw new IllegalArgumentException("selectionArgs must be provided for the Uri: " + uri);
				}
				cursorSearchLetter = search(selectionArgs[0]);
				break;
			case REFRESH_SHORTCUT:
				cursorSearchLetter = refreshShortcut(uri);
				break;
			case GET_LETTERS:
				cursorSearchLetter = getLetter(uri);
				break;
			default:
				throw new IllegalArgumentException("Unknown Uri: " + uri);
		}

		return cursorSearchLetter;
	}

	/**
	 * getSuggestions and search both lower-case with the default locale and run the same match
	 * query, so the two Uris return equivalent cursors; for example, "Apology" is looked up as
	 * "apology".
	 */
	private Cursor getSuggestions(String query)
	{
		query = query.toLowerCase();
		Cursor c = databaseHelper.getCursorLettersMatches(query);
		return c;
	}

	private Cursor search(String query)
	{
		query = query.toLowerCase();
		Cursor c = databaseHelper.getCursorLettersMatches(query);
		return c;
	}

	private Cursor getLetter(Uri uri)
	{
		String rowId = uri.getLastPathSegment();
		// The "letters/#" pattern admits only digits, but a digit string beyond int range still
		// makes parseInt throw NumberFormatException.
		int id = Integer.parseInt(rowId);
		Cursor c = databaseHelper.getLetterCursorById(id);
		return c;
	}

	private Cursor refreshShortcut(Uri uri)
	{
		String rowId = uri.getLastPathSegment();
		int id = Integer.parseInt(rowId);
		Cursor c = databaseHelper.getLetterCursorById(id);
		return c;
	}

	@Override
	public String getType(Uri uri)
	{
		// Returns the directory type for the letters list, the item type for a single id, and
		// SearchManager's types for suggestion and shortcut Uris.
		switch (sURIMatcher.match(uri))
		{
			case SEARCH_LETTERS:
				return LETTERS_MIME_TYPE;
			case GET_LETTERS:
				return DEFINITION_MIME_TYPE;
			case SEARCH_SUGGEST:
				return SearchManager.SUGGEST_MIME_TYPE;
			case REFRESH_SHORTCUT:
				return SearchManager.SHORTCUT_MIME_TYPE;
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		// Writes are not supported; insert, delete and update all throw.
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		throw new UnsupportedOperationException();
	}
}
