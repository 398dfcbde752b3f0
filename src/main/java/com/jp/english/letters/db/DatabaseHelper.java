/*
 * Builds and serves the app's SQLite database of letter categories, letter templates, template
 * parameters, user profiles and favorites. The constructor loads the SQL text from a properties
 * asset, and nearly every method looks up a named statement there rather than holding SQL inline.
 * On first creation the profile table is made and seeded with three profiles from string
 * resources, then createDB builds the other tables and fills them from semicolon-separated CSV
 * assets. Several query getters and lookups add a column name taken from string resources, so the
 * column read can differ by device language. Readers return beans, lists or cursors, and the
 * writers update profiles, parameters and favorites.
 */
package com.jp.english.letters.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jp.english.letters.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * File name of the database; the same name always opens the same on-device file.
	 */
	public static final String DB_NAME = "ENGLISH_LETTERS";

	/**
	 * CATEGORY_NAME and LETTER_NAME share the value "name", so each is only meaningful together
	 * with its table.
	 */
	public static final String CATEGORY_TABLE = "category";
	public static final String CATEGORY_ID = "cat_id";
	public static final String CATEGORY_NAME = "name";
	public static final String CATEGORY_UNLOCK = "unlock";
	public static final String CATEGORY_COUNT = "categ_count";

	public static final String PROFILE_TABLE = "profile";
	public static final String PROFILE_ID = "profile_id";
	public static final String PROFILE_NAME = "profile_name";
	public static final String PROFILE_FIRST_NAME = "first_name";
	public static final String PROFILE_LAST_NAME = "last_name";
	public static final String PROFILE_GENDER = "gender";
	public static final String PROFILE_ADDRESS = "address";
	public static final String PROFILE_CITY = "city";
	public static final String PROFILE_STATE = "state";
	public static final String PROFILE_ZIP = "zip";
	public static final String PROFILE_PHONE = "phone";
	public static final String PROFILE_EMAIL = "email";

	public static final String LETTER_TABLE = "letter";
	public static final String LETTER_ID = "letter_id";
	public static final String LETTER_NAME = "name";
	public static final String LETTER_TEMPLATE_NAME = "template_name";
	public static final String LETTER_FILE_NAME = "file_name";
	public static final String LETTER_ACTIVE = "active";
	public static final String LETTER_CONTENT = "content";
	public static final String LETTER_TYPE_EDITABLE = "e";
	public static final String LETTER_TYPE_NON_EDITABLE = "n";
	public static final String LETTER_TYPE = "type";

	public static final String PARAM_TABLE = "param";
	public static final String PARAM_ID = "param_id";
	private static final String PARAM_ORDER = "param_order";
	public static final String PARAM_NAME = "param_name";
	public static final String PARAM_VALUE = "param_value";
	public static final String PARAM_TYPE = "param_type";
	public static final String PARAM_CODE = "param_code";
	public static final String PARAM_LETTER_ID = "param_letter_id";

	public static final String FAVORITE_TABLE = "favorite";
	/**
	 * Same column name as LETTER_ID: a favorite row stores the id of a letter.
	 */
	public static final String FAVORITE_ID = "letter_id";

	/**
	 * Matches the search suggestion column name Android's SearchManager reads as a suggestion's
	 * first text line.
	 */
	public static final String SUGGEST_LETTER = "suggest_text_1";

	/**
	 * Used for reading both the SQL properties file and the CSV seed data.
	 */
	private AssetManager assetManager;

	/**
	 * Holds every named SQL statement; it stays null if the properties file can't be read, and
	 * every query lookup depends on it.
	 */
	private Properties properties;

	private Resources resources;

	/**
	 * Instantiates a new database helper.
	 * 
	 * @param context
	 *            the context
	 */
	public DatabaseHelper(Context context) {
		// The 30 is the schema version SQLiteOpenHelper compares against the stored one; raising
		// it makes the next open run onUpgrade.
		super(context, DB_NAME, null, 30);
		assetManager = context.getAssets();
		resources = context.getResources();
		InputStream inStream;
		try {
			// Loaded once here, so all later calls share the same statements for the helper's
			// whole lifetime.
			inStream = assetManager.open("queries/queries.properties");
			properties = new Properties();
			properties.load(inStream);
			inStream.close();
		} catch (IOException e) {
			// TODO Gérer les erreurs (stocker et enregistrer)
			System.err.println("Failed to open property file");
			e.printStackTrace();
		}
	}

	/**
	 * Runs only when the database file doesn't exist yet; this is the one place the profile table
	 * is created and seeded, before createDB builds the rest.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates profile table
		String query = properties.getProperty("createProfileTable");
		db.execSQL(query);
		insertDefaultProfiles(db);

		createDB(db);

	}

	/**
	 * Only the three tables filled from bundled CSV data are dropped and reloaded; profile and
	 * favorite are not dropped here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + CATEGORY_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + LETTER_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + PARAM_TABLE);
		createDB(db);
	}

	/**
	 * Tables are created before any data is loaded, because insertData and insertParams write into
	 * them. Both column arrays are positional: field n of each CSV line goes into column n of the
	 * array.
	 */
	private void createDB(SQLiteDatabase db) {

		String query;

		// Creates category table
		query = properties.getProperty("createCategoryTable");
		db.execSQL(query);

		// Creates letter table
		query = properties.getProperty("createLetterTable");
		db.execSQL(query);

		// Creates param table
		query = properties.getProperty("createParamTable");
		db.execSQL(query);

		// Creates favorite table
		query = properties.getProperty("createFavoriteTable");
		db.execSQL(query);

		// Categories CSV lines need eight fields in exactly this order, e.g. the fifth field of a
		// line lands in the unlock column.
		String[] tabColumnNames = { CATEGORY_ID, CATEGORY_NAME, "name_fr", "name_es", CATEGORY_UNLOCK, "name_hi", "name_ko", "name_in" };
		insertData(db, tabColumnNames, "data/categories.csv", CATEGORY_TABLE);

		tabColumnNames = new String[] { LETTER_ID, LETTER_NAME, "name_fr", LETTER_TEMPLATE_NAME, LETTER_FILE_NAME, "file_name_fr", CATEGORY_ID, LETTER_ACTIVE,
				LETTER_CONTENT, LETTER_TYPE };
		insertData(db, tabColumnNames, "data/letters.csv", LETTER_TABLE);

		insertParams(db);
	}

	/**
	 * Reads the asset line by line and inserts one row per line. The ContentValues object is
	 * reused, but every column is put again on each line, so nothing carries over from the
	 * previous row. Each line must hold at least as many ";"-separated fields as there are column
	 * names; String.split drops trailing empty fields, so a line ending in empty fields gives a
	 * shorter array. An IOException stops loading and keeps the rows already inserted.
	 */
	private void insertData(SQLiteDatabase db, String[] tabColumnNames, String fileName, String tableName) {
		ContentValues contentValues = new ContentValues();
		InputStream inStream;
		try {
			inStream = assetManager.open(fileName);

			// The CSV is decoded as UTF-8 so accented names load correctly.
			BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] split = line.split(";");
				int i = 0;
				for (String string : tabColumnNames) {
					contentValues.put(string, split[i]);
					i++;
				}
				db.insert(tableName, null, contentValues);
			}
			reader.close();
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Params CSV lines carry no id; param_id is taken from a counter, so the third line of the
	 * file gets param_id 3. Lines map positionally onto the seven column names, and
	 * param_letter_id links each parameter to its letter.
	 */
	private void insertParams(SQLiteDatabase db) {
		ContentValues contentValues = new ContentValues();
		String[] tabColumnNames = new String[] { PARAM_NAME, "param_name_fr", PARAM_VALUE, PARAM_TYPE, PARAM_CODE, PARAM_ORDER, PARAM_LETTER_ID };
		String fileName = "data/params.csv";
		String tableName = PARAM_TABLE;
		InputStream inStream;
		try {
			inStream = assetManager.open(fileName);

			BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf8"));
			String line;
			int id = 1;
			while ((line = reader.readLine()) != null) {
				String[] split = line.split(";");
				contentValues.put(PARAM_ID, id);
				int i = 0;
				for (String string : tabColumnNames) {
					contentValues.put(string, split[i]);
					i++;
				}
				db.insert(tableName, null, contentValues);
				id++;
			}
			reader.close();
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each profile is built in a fresh ContentValues, so no field leaks from one profile to the
	 * next; all values come from string resources, so they follow the device language at creation
	 * time.
	 */
	private void insertDefaultProfiles(SQLiteDatabase db) {
		ContentValues contentValues = new ContentValues();
		// Write default profiles
		contentValues.put(PROFILE_NAME, resources.getString(R.string.dummy_1_profile_name));
		contentValues.put(PROFILE_FIRST_NAME, resources.getString(R.string.dummy_1_first_name));
		contentValues.put(PROFILE_LAST_NAME, resources.getString(R.string.dummy_1_last_name));
		contentValues.put(PROFILE_GENDER, resources.getString(R.string.dummy_1_gender));
		contentValues.put(PROFILE_ADDRESS, resources.getString(R.string.dummy_1_address));
		contentValues.put(PROFILE_CITY, resources.getString(R.string.dummy_1_city));
		contentValues.put(PROFILE_STATE, resources.getString(R.string.dummy_1_state));
		contentValues.put(PROFILE_ZIP, resources.getString(R.string.dummy_1_zip));
		contentValues.put(PROFILE_PHONE, resources.getString(R.string.dummy_1_phone));
		contentValues.put(PROFILE_EMAIL, resources.getString(R.string.dummy_1_email));

		db.insert(PROFILE_TABLE, null, contentValues);

		contentValues = new ContentValues();
		contentValues.put(PROFILE_NAME, resources.getString(R.string.dummy_2_profile_name));
		contentValues.put(PROFILE_FIRST_NAME, resources.getString(R.string.dummy_2_first_name));
		contentValues.put(PROFILE_LAST_NAME, resources.getString(R.string.dummy_2_last_name));
		contentValues.put(PROFILE_GENDER, resources.getString(R.string.dummy_2_gender));
		contentValues.put(PROFILE_ADDRESS, resources.getString(R.string.dummy_2_address));
		// Putting state before city here has no effect: ContentValues is keyed by column name.
		contentValues.put(PROFILE_STATE, resources.getString(R.string.dummy_2_state));
		contentValues.put(PROFILE_CITY, resources.getString(R.string.dummy_2_city));
		contentValues.put(PROFILE_ZIP, resources.getString(R.string.dummy_2_zip));
		contentValues.put(PROFILE_PHONE, resources.getString(R.string.dummy_2_phone));
		contentValues.put(PROFILE_EMAIL, resources.getString(R.string.dummy_2_email));

		db.insert(PROFILE_TABLE, null, contentValues);

		contentValues = new ContentValues();
		contentValues.put(PROFILE_NAME, resources.getString(R.string.dummy_3_profile_name));
		contentValues.put(PROFILE_FIRST_NAME, resources.getString(R.string.dummy_3_first_name));
		contentValues.put(PROFILE_LAST_NAME, resources.getString(R.string.dummy_3_last_name));
		contentValues.put(PROFILE_GENDER, resources.getString(R.string.dummy_3_gender));
		contentValues.put(PROFILE_ADDRESS, resources.getString(R.string.dummy_3_address));
		contentValues.put(PROFILE_STATE, resources.getString(R.string.dummy_3_state));
		contentValues.put(PROFILE_CITY, resources.getString(R.string.dummy_3_city));
		contentValues.put(PROFILE_ZIP, resources.getString(R.string.dummy_3_zip));
		contentValues.put(PROFILE_PHONE, resources.getString(R.string.dummy_3_phone));
		contentValues.put(PROFILE_EMAIL, resources.getString(R.string.dummy_3_email));
		db.insert(PROFILE_TABLE, null, contentValues);
	}

	/**
	 * Like insertParams: letter_id comes from a line counter starting at 1, and only the first six
	 * fields of each line are read.
	 */
	private void insertLetters(SQLiteDatabase db) {
		ContentValues contentValues = new ContentValues();
		String[] tabColumnNames = new String[] { LETTER_NAME, "name_fr", LETTER_TEMPLATE_NAME, LETTER_FILE_NAME, "file_name_fr", CATEGORY_ID };
		String fileName = "data/letters.csv";
		String tableName = LETTER_TABLE;
		InputStream inStream;
		try {
			inStream = assetManager.open(fileName);

			BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf8"));
			String line;
			int id = 1;
			while ((line = reader.readLine()) != null) {
				String[] split = line.split(";");
				contentValues.put(LETTER_ID, id);
				int i = 0;
				for (String string : tabColumnNames) {
					contentValues.put(string, split[i]);
					i++;
				}
				db.insert(tableName, null, contentValues);
				id++;
			}
			reader.close();
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Category ids are numbered from 1 in file order, and only the first two fields of each line
	 * are read.
	 */
	private void insertCategories(SQLiteDatabase db) {
		ContentValues contentValues = new ContentValues();
		String[] tabColumnNames = new String[] { CATEGORY_NAME, "name_fr" };
		String fileName = "data/categories.csv";
		String tableName = CATEGORY_TABLE;
		InputStream inStream;
		try {
			inStream = assetManager.open(fileName);

			BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf8"));
			String line;
			int id = 1;
			while ((line = reader.readLine()) != null) {
				String[] split = line.split(";");
				contentValues.put(CATEGORY_ID, id);
				int i = 0;
				for (String string : tabColumnNames) {
					contentValues.put(string, split[i]);
					i++;
				}
				db.insert(tableName, null, contentValues);
				++id;
			}
			reader.close();
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The resource column name is appended directly after the stored query text, so that text must
	 * end where a column name can follow.
	 */
	public String getCategoriesQuery() {
		return properties.getProperty("getAllCategories") + resources.getString(R.string.categ_name_column);
	}

	public String getCategoryLettersQuery() {
		return properties.getProperty("getCategoryLetters") + resources.getString(R.string.letter_name_column);
	}

	/**
	 * Concatenating with "" turns a missing property into the text "null" instead of a null
	 * reference.
	 */
	public String getProfilesQuery() {
		return "" + properties.getProperty("getAllProfiles");
	}

	/**
	 * Returns null when no profile has this id; otherwise only the first matching row is read.
	 */
	public ProfileBean getProfile(int profileId) {
		SQLiteDatabase db = getWritableDatabase();
		String[] selectionArgs = { String.valueOf(profileId) };

		Cursor cursor = db.rawQuery(properties.getProperty("getProfile"), selectionArgs);
		ProfileBean profileBean = null;
		try {
			// Checking the count first is what lets an unknown id yield null instead of a cursor
			// read error.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				String profileName = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_NAME));
				String firstName = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_FIRST_NAME));
				String lastName = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_LAST_NAME));
				String gender = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_GENDER));
				String address = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_ADDRESS));
				String city = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_CITY));
				String state = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_STATE));
				String zip = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_ZIP));
				String phone = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_PHONE));
				String email = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROFILE_EMAIL));

				profileBean = new ProfileBean();
				profileBean.setProfileId(profileId);
				profileBean.setProfileName(profileName);
				profileBean.setFirstName(firstName);
				profileBean.setLastName(lastName);
				profileBean.setGender(gender);
				profileBean.setAddress(address);
				profileBean.setCity(city);
				profileBean.setState(state);
				profileBean.setZip(zip);
				profileBean.setPhone(phone);
				profileBean.setEmail(email);
			}
		} finally {
			// In case of Exception, we need to close the cursor
			cursor.close();
		}

		return profileBean;
	}

	/**
	 * An id of -1 marks a new profile. On insert the result is the new row id, or -1 on failure;
	 * on update it is the number of rows changed, so updating profile 5 returns 1, not 5.
	 */
	public long saveProfile(ProfileBean profileInfo) {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(DatabaseHelper.PROFILE_NAME, profileInfo.getProfileName());
		contentValues.put(DatabaseHelper.PROFILE_FIRST_NAME, profileInfo.getFirstName());
		contentValues.put(DatabaseHelper.PROFILE_LAST_NAME, profileInfo.getLastName());
		contentValues.put(DatabaseHelper.PROFILE_GENDER, profileInfo.getGender());
		contentValues.put(DatabaseHelper.PROFILE_ADDRESS, profileInfo.getAddress());
		contentValues.put(DatabaseHelper.PROFILE_CITY, profileInfo.getCity());
		contentValues.put(DatabaseHelper.PROFILE_STATE, profileInfo.getState());
		contentValues.put(DatabaseHelper.PROFILE_ZIP, profileInfo.getZip());
		contentValues.put(DatabaseHelper.PROFILE_PHONE, profileInfo.getPhone());
		contentValues.put(DatabaseHelper.PROFILE_EMAIL, profileInfo.getEmail());

		long returnId;

		// Insert record
		if (profileInfo.getProfileId() == -1) {
			returnId = sqLiteDatabase.insert(DatabaseHelper.PROFILE_TABLE, null, contentValues);
		}
		// Update Record
		else {
			returnId = sqLiteDatabase.update(DatabaseHelper.PROFILE_TABLE, contentValues, DatabaseHelper.PROFILE_ID + "=?", new String[] { String.valueOf(profileInfo.getProfileId()) });
		}

		return returnId;
	}

	/**
	 * The stored query must return one row with a column aliased "count"; getColumnIndexOrThrow
	 * throws if that alias is absent.
	 */
	public int getLettersCount() {
		SQLiteDatabase database = getWritableDatabase();
		Cursor cursor = database.rawQuery(properties.getProperty("getLettersCount"), null);
		cursor.moveToFirst();
		int count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
		cursor.close();
		return count;
	}

	/**
	 * The profile id is bound first and the name second, so the stored statement's placeholders
	 * must be in that order. Returns true as soon as the count is one or more.
	 */
	public boolean hasSameProfileName(ProfileBean profileInfo) {
		SQLiteDatabase database = getWritableDatabase();
		String[] selectionArgs = new String[] { String.valueOf(profileInfo.getProfileId()), profileInfo.getProfileName() };
		Cursor cursor = database.rawQuery(properties.getProperty("getSameNameProfileCount"), selectionArgs);
		cursor.moveToFirst();
		int count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
		cursor.close();
		return count > 0;
	}

	public String getParamsQuery() {
		return "" + properties.getProperty("getParamsLetter");
	}

	/**
	 * The value is trimmed before storage, so "  Paris " is saved as "Paris"; returns the number
	 * of rows changed, 0 for an unknown id.
	 */
	public int updateParam(int id, String value) {
		SQLiteDatabase database = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(DatabaseHelper.PARAM_VALUE, value.trim());
		int resultCount = database.update(DatabaseHelper.PARAM_TABLE, cv, DatabaseHelper.PARAM_ID + "=?",
				new String[] { String.valueOf(id) });
		// Closing here means the next call to getWritableDatabase reopens the connection.
		database.close();
		return resultCount;
	}

	/**
	 * The id must exist: the result of moveToFirst is not checked, so reads assume a current row.
	 * Name and file name columns are picked through string resources, the other columns by fixed
	 * names.
	 */
	public LetterBean getLetterById(Integer id) {
		SQLiteDatabase db = getWritableDatabase();
		String[] selectionArgs = { String.valueOf(id) };
		Cursor cursor = db.rawQuery(properties.getProperty("getLetterById"),
				selectionArgs);

		LetterBean letterInfo;
		try {
			cursor.moveToFirst();
			String name = cursor.getString(cursor
					.getColumnIndex(resources.getString(R.string.letter_name_column)));
			String templateName = cursor.getString(cursor
					.getColumnIndex(DatabaseHelper.LETTER_TEMPLATE_NAME));
			String fileName = cursor.getString(cursor
					.getColumnIndex(resources.getString(R.string.file_column)));
			int catId = cursor.getInt(cursor
					.getColumnIndex(DatabaseHelper.CATEGORY_ID));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			String letterType = cursor.getString(cursor.getColumnIndex("type"));

			letterInfo = new LetterBean();
			letterInfo.setId(id);
			letterInfo.setName(name);
			letterInfo.setTemplateName(templateName);
			letterInfo.setFileName(fileName);
			letterInfo.setCatId(catId);
			letterInfo.setLetterContent(content);
			letterInfo.setType(letterType);

		} finally {
			// In case of Exception, we need to close the cursor
			cursor.close();
		}

		db.close();
		return letterInfo;
	}

	/**
	 * Returns an empty list when the letter has no parameters. The stored query must expose the
	 * parameter id under the alias "_id", which is what gets read as the bean id.
	 */
	public List<ParamBean> getLetterParams(Integer id) {
		SQLiteDatabase db = getWritableDatabase();
		String[] selectionArgs = { String.valueOf(id) };
		Cursor cursor = db.rawQuery(getParamsQuery(), selectionArgs);
		List<ParamBean> paramList = new ArrayList<ParamBean>();
		ParamBean paramInfo;
		if (cursor.moveToFirst()) {
			do {
				paramInfo = new ParamBean();

				int idParamIndex = cursor.getColumnIndex("_id");
				paramInfo.setId(cursor.getInt(idParamIndex));
				int paramNameIndex = cursor
						.getColumnIndex(resources.getString(R.string.param_name_column));
				paramInfo.setParamName(cursor.getString(paramNameIndex));
				int paramValueIndex = cursor
						.getColumnIndex(DatabaseHelper.PARAM_VALUE);
				paramInfo.setParamValue(cursor.getString(paramValueIndex));
				int paramTypeIndex = cursor
						.getColumnIndex(DatabaseHelper.PARAM_TYPE);
				paramInfo.setParamType(cursor.getString(paramTypeIndex));
				int paramCodeIndex = cursor
						.getColumnIndex(DatabaseHelper.PARAM_CODE);
				paramInfo.setParamCode(cursor.getString(paramCodeIndex));

				paramList.add(paramInfo);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return paramList;
	}

	/**
	 * Runs one delete per id, each binding a single value into "IN (?)", and sums the counts; an
	 * empty set returns 0 without deleting anything.
	 */
	public int deleteProfiles(Set<Long> profileId) {
		SQLiteDatabase db = getWritableDatabase();
		int nbDeleted = 0;
		for (Long profileIdValue : profileId) {
			nbDeleted += db.delete(DatabaseHelper.PROFILE_TABLE, PROFILE_ID + " IN (?)", new String[] { String.valueOf(profileIdValue) });
		}
		db.close();
		return nbDeleted;
	}

	/**
	 * Assumes the id exists, as moveToFirst's result isn't checked; the letter count is read from
	 * the categ_count column the stored query must produce.
	 */
	public CategoryBean getCategoryById(Integer id) {
		SQLiteDatabase db = getWritableDatabase();
		String[] selectionArgs = { String.valueOf(id) };
		Cursor cursor = db.rawQuery(properties.getProperty("getCategoryById"), selectionArgs);

		CategoryBean infoBean;
		try {
			cursor.moveToFirst();

			int nameInd = cursor.getColumnIndex(resources.getString(R.string.categ_name_column));
			String name = cursor.getString(nameInd);
			int countInd = cursor.getColumnIndex(CATEGORY_COUNT);
			int letterCount = cursor.getInt(countInd);

			infoBean = new CategoryBean();
			infoBean.setId(id);
			infoBean.setCategName(name);
			infoBean.setCategCount(letterCount);
		} finally {
			// In case of Exception, we need to close the cursor
			cursor.close();
		}
		db.close();
		return infoBean;
	}

	/**
	 * The cursor is returned open: the caller owns it and must close it.
	 */
	public Cursor getLetterCursorById(int id) {
		SQLiteDatabase db = getWritableDatabase();
		String[] selectionArgs = { String.valueOf(id) };
		Cursor cursor = db.rawQuery(properties.getProperty("getLetterById"),
				selectionArgs);
		return cursor;
	}

	/**
	 * Turns free text into a LIKE filter and returns the matches as a search-suggestion cursor.
	 * Example: "Job Offer" becomes tokens job and offer, giving "(lower(letter.name) like ? and
	 * lower(letter.name) like ? or lower(letter.content) like ? and lower(letter.content) like ?)"
	 * with arguments %job%, %offer%, %job%, %offer%. Since AND binds tighter than OR, a letter
	 * matches when its name holds every word or its content holds every word.
	 */
	public Cursor getCursorLettersMatches(String query) {
		SQLiteDatabase db = getWritableDatabase();
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append(properties.getProperty("getMatchesLetters"));
		// Lowercasing uses the device locale so it matches SQLite's lower() on the column side for
		// ordinary text. split always yields at least one element, so an empty query gives the
		// single pattern %% and matches every letter; repeated spaces likewise add %% tokens that
		// match anything.
		String[] splitQuery = query.toLowerCase(resources.getConfiguration().locale).trim().split(" ");
		List<String> selectionArgsList = new ArrayList<String>();
		// The stored getMatchesLetters text must end where a condition can follow, since the
		// bracketed filter is appended right after it.
		if (splitQuery.length > 0) {
			queryBuilder.append('(');
			int i;
			for (i = 0; i < splitQuery.length; ++i) {
				String tmpQuery = splitQuery[i];
				queryBuilder.append("lower(letter.");
				queryBuilder.append(resources.getString(R.string.letter_name_column));
				queryBuilder.append(") like ?");
				if (i < splitQuery.length - 1) {
					queryBuilder.append(" and ");
				}
				// Each token is bound as a parameter rather than written into the SQL text; the
				// same token list is added twice, once per loop, keeping arguments aligned with
				// the placeholders.
				selectionArgsList.add('%' + tmpQuery + '%');
			}
			queryBuilder.append(" or ");
			for (i = 0; i < splitQuery.length; ++i) {
				String tmpQuery = splitQuery[i];
				queryBuilder.append("lower(letter.content) like ?");
				if (i < splitQuery.length - 1) {
					queryBuilder.append(" and ");
				}
				selectionArgsList.add('%' + tmpQuery + '%');
			}
			queryBuilder.append(')');
		}
		queryBuilder.append(" order by letter.");
		queryBuilder.append(resources.getString(R.string.letter_name_column));
		String[] selectionArgs = selectionArgsList
				.toArray(new String[selectionArgsList.size()]);

		String fullQuery = queryBuilder.toString();
		Cursor cursor = db.rawQuery(fullQuery, selectionArgs);

		// Suggestion rows: letter id, letter name, letter id as intent data,
		// the raw search text as intent extra data, type and content
		String[] cursorColumnName = new String[] { "_id", SUGGEST_LETTER,
				"suggest_intent_data", "suggest_intent_extra_data",
				DatabaseHelper.LETTER_TYPE, DatabaseHelper.LETTER_CONTENT };
		// Rows are copied into an in-memory cursor so the database cursor can be closed before
		// returning. The letter id fills both _id and the intent data column, and the query as
		// typed, before lowercasing, goes into the extra data column.
		MatrixCursor cursorResult = new MatrixCursor(cursorColumnName);
		if (cursor.moveToFirst()) {
			String[] row;
			do {
				row = new String[] {
						Integer.toString(cursor.getInt(cursor
								.getColumnIndex("_id"))),
						cursor.getString(cursor.getColumnIndex(resources
								.getString(R.string.letter_name_column))),
						Integer.toString(cursor.getInt(cursor
								.getColumnIndex("_id"))), query,
						cursor.getString(cursor
								.getColumnIndex(DatabaseHelper.LETTER_TYPE)),
						cursor.getString(cursor
								.getColumnIndex(DatabaseHelper.LETTER_CONTENT)) };
				cursorResult.addRow(row);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return cursorResult;
	}

	/**
	 * Reads the "_id" column of every row the stored favorites query returns, in that query's
	 * order; returns an empty list when there are no favorites.
	 */
	public List<Integer> getAllFavorites() {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("" + properties.getProperty("getAllFavorites"), null);
		List<Integer> result = new ArrayList<Integer>();
		if (cursor.moveToFirst()) {
			do {
				int idIndex = cursor.getColumnIndex("_id");
				result.add(cursor.getInt(idIndex));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	/**
	 * Stores only the letter id.
	 */
	public void insertFavorite(int id) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(FAVORITE_ID, id);
		db.insert(FAVORITE_TABLE, null, cv);
	}

	/**
	 * Deletes every favorite row for this letter id; an id that isn't a favorite changes nothing.
	 */
	public void removeFavorite(int id) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(FAVORITE_TABLE, FAVORITE_ID + " = ?", new String[] { String.valueOf(id) });
	}

	/**
	 * Builds SQL text with the favorite ids written inline, e.g. ids 3 and 7 give "<stored
	 * text>3,7) order by name". The code supplies the closing parenthesis, so the stored text must
	 * end just after an opening one. With no favorites nothing is placed between the parentheses.
	 */
	public String getFavoritesLettersQuery() {
		StringBuilder query = new StringBuilder();
		query.append(properties.getProperty("getAllFavoritesLetters"));
		List<Integer> ids = getAllFavorites();
		for (int i = 0; i < ids.size(); ++i) {
			query.append(ids.get(i));
			if (i < ids.size() - 1) {
				query.append(',');
			}
		}
		query.append(") ");
		query.append("order by ");
		query.append(resources.getString(R.string.letter_name_column));
		return query.toString();
	}

	/**
	 * Counts by loading the whole favorites list, so each call runs the full query.
	 */
	public int getFavoritesCount() {
		return getAllFavorites().size();
	}

	/**
	 * Runs the stored unlockCategories statement as-is, with no arguments, then closes the
	 * connection.
	 */
	public void unlockCateg() {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(properties.getProperty("unlockCategories"));
		db.close();
	}
}
