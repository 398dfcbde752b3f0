/*
 * Exercises DatabaseHelper on the database it builds for the Robolectric application. The expected
 * numbers are six letters, four visible categories and three profiles. They hold only for the
 * bundled data in a database no earlier test has changed.
 */
package com.jp.english.letters.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private DatabaseHelper helper;

	@Before
	public void setUp() {
		// A new helper is made before each test, so no test reuses another's helper instance.
		helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
	}

	/**
	 * Runs raw SQL and returns its row count, closing the cursor first; empty varargs become null
	 * because the query text then has no placeholders to bind.
	 */
	private int count(String sql, String... args) {
		Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args.length == 0 ? null : args);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	@Test
	public void databaseIsBuiltFromTheAssets() {
		assertEquals(6, helper.getLettersCount());
		assertEquals(4, count(helper.getCategoriesQuery()));
		// "1" is bound to the category id placeholder; category 1 holds two letters, which
		// getCategCount confirms below.
		assertEquals(2, count(helper.getCategoryLettersQuery(), "1"));
		assertEquals("Me", helper.getProfile(1).getProfileName());
		assertEquals("Desk", helper.getProfile(3).getLastName());
		assertEquals(7, helper.getLetterParams(1).size());
		LetterBean letter = helper.getLetterById(1);
		assertEquals("hotel_reservation", letter.getFileName());
		assertEquals("e", letter.getType());
		assertEquals(2, helper.getCategoryById(1).getCategCount());
	}

	@Test
	public void searchNeedsEveryWordInTheNameOrEveryWordInTheContent() {
		// Matching is per word: a letter qualifies when all query words are in its name or all are
		// in its content, and the matching letter's name comes back in the SUGGEST_LETTER column.
		Cursor both = helper.getCursorLettersMatches("Hotel reservation");
		assertEquals(1, both.getCount());
		both.moveToFirst();
		assertEquals("Hotel reservation", both.getString(both.getColumnIndex(DatabaseHelper.SUGGEST_LETTER)));
		assertEquals(1, helper.getCursorLettersMatches("business relationship").getCount());
		// "meeting" is only in the name and "relationship" only in the content.
		assertEquals(0, helper.getCursorLettersMatches("meeting relationship").getCount());
	}

	@Test
	public void favoritesGoInAndOut() {
		// Favorites start empty; ids come back from getAllFavorites as 3 then 5, and removing 3
		// leaves a count of 1.
		assertEquals(0, count(helper.getFavoritesLettersQuery()));
		helper.insertFavorite(3);
		helper.insertFavorite(5);
		assertEquals(Arrays.asList(3, 5), helper.getAllFavorites());
		assertEquals(2, count(helper.getFavoritesLettersQuery()));
		helper.removeFavorite(3);
		assertEquals(1, helper.getFavoritesCount());
		assertEquals(1, count(helper.getFavoritesLettersQuery()));
	}

	@Test
	public void saveProfileInsertsANewOneAndUpdatesAnOldOne() {
		ProfileBean profile = new ProfileBean();
		profile.setProfileName("Landlord");
		// With no id set, saveProfile inserts and returns the new row id, 4 after the three
		// bundled profiles; once the id is set to 4, the same call updates and returns the rows
		// changed, 1, so the profile count stays 4.
		long id = helper.saveProfile(profile);
		assertEquals(4, id);
		assertEquals("Landlord", helper.getProfile(4).getProfileName());

		profile.setProfileId(4);
		profile.setCity("Boston");
		assertEquals(1, helper.saveProfile(profile));
		assertEquals("Boston", helper.getProfile(4).getCity());
		assertEquals(4, count(helper.getProfilesQuery()));
	}

	@Test
	public void aNameIsTakenOnlyByAnotherProfile() {
		ProfileBean me = helper.getProfile(1);
		// A profile's own row is not a clash: "Me" on profile 1 is accepted, while profile 2
		// renamed "Me" clashes with profile 1.
		assertFalse(helper.hasSameProfileName(me));
		ProfileBean other = helper.getProfile(2);
		other.setProfileName("Me");
		assertTrue(helper.hasSameProfileName(other));
	}

	@Test
	public void updateParamStoresTheValueTrimmed() {
		// The return value 1 is the number of rows updated; the stored value loses its leading and
		// trailing spaces.
		assertEquals(1, helper.updateParam(1, "  Jane Doe "));
		assertEquals("Jane Doe", helper.getLetterParams(1).get(0).getParamValue());
	}

	@Test
	public void unlockBringsTheLockedCategoryIn() {
		// One category stays hidden until unlocked, so the visible count goes from four to five.
		helper.unlockCateg();
		assertEquals(5, count(helper.getCategoriesQuery()));
	}
}
