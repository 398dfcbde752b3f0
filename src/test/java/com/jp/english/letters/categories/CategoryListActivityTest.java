/*
 * Tests the category list and the letters list behind it on phone and tablet layouts, as well as
 * the feedback mail, the unlock result and the rater dialog. Three helpers are shared with other
 * tests. list finds the ListView inside a fragment container by the platform list id. click taps a
 * row with the view, position and id the adapter gives. letters opens one category's letters and
 * idles until its loader has filled the list. LetterActivityTest reuses these helpers to reach a
 * letter through its list. Row positions and counts depend on the categories and letters in the
 * database.
 */
package com.jp.english.letters.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jp.english.letters.ArgConstants;
import com.jp.english.letters.LetterActivity;
import com.jp.english.letters.ParamsActivity;
import com.jp.english.letters.R;
import com.jp.english.letters.TestSupport;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.rater.AppRater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

	public static ListView list(Activity activity, int containerId) {
		// The container is searched first, so on tablets, where both lists are on screen, the list
		// in the given pane is the one found.
		return (ListView) activity.findViewById(containerId).findViewById(android.R.id.list);
	}

	public static void click(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	public static LettersListDetailActivity letters(String categId) throws Exception {
		// arg_id "0" asks for the favourites instead of a category, as the unstar test uses it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LettersListDetailActivity.class).putExtra("arg_id", categId);
		LettersListDetailActivity activity = Robolectric.buildActivity(LettersListDetailActivity.class, intent).setup().get();
		TestSupport.idle();
		return activity;
	}

	@Test
	public void aCategoryOpensItsLetters() throws Exception {
		CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
		TestSupport.idle();
		// Rows are sorted by name: Apology, Business, Cover letter, Reservation.
		click(list(activity, R.id.item_list), 3);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(LettersListDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1", started.getStringExtra("arg_id"));

		LettersListDetailActivity letters = letters("1");
		ListView list = list(letters, R.id.categ_detail_container);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Reservation", ((TextView) letters.findViewById(R.id.letter_categ)).getText().toString());
		// The header repeats the category name and its letter count, 2 here.
		assertEquals("2", ((TextView) letters.findViewById(R.id.letters_count)).getText().toString());
	}

	@Test
	public void anEditableLetterOpensItsParamsAndAnotherOpensTheLetter() throws Exception {
		LettersListDetailActivity letters = letters("1");
		ListView list = list(letters, R.id.categ_detail_container);
		// Sorted by name: Hotel reservation (editable), Reservation cancellation.
		click(list, 0);
		Intent params = shadowOf(letters).getNextStartedActivity();
		assertEquals(ParamsActivity.class.getName(), params.getComponent().getClassName());
		assertEquals("1", params.getStringExtra("letter_id"));
		click(list, 1);
		Intent letter = shadowOf(letters).getNextStartedActivity();
		assertEquals(LetterActivity.class.getName(), letter.getComponent().getClassName());
		assertEquals("2", letter.getStringExtra("letter_id"));
		// The editable letter goes to the params screen, and the other goes straight to the letter
		// with sender "0".
		assertEquals("0", letter.getStringExtra("sender_id"));
	}

	@Test
	public void favoritesNeedOneStarredLetter() throws Exception {
		CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
		activity.goToFavorites(null);
		// With no favourite stored, a toast is shown and no activity starts.
		assertEquals(activity.getString(R.string.no_favorite), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void anUnstarredLetterLeavesTheFavorites() throws Exception {
		// Favourites 2 and 3 are stored before the list opens, so its loader finds both.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insertFavorite(2);
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insertFavorite(3);
		LettersListDetailActivity favorites = letters("0");
		ListView list = list(favorites, R.id.categ_detail_container);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// Unstarring row 0 removes it from the favourites; after idling, the list holds one row
		// and the count shows 1.
		row.findViewById(R.id.btn_star).performClick();
		TestSupport.idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("1", ((TextView) favorites.findViewById(R.id.letters_count)).getText().toString());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void onATabletACategoryAndTheStarredLettersShowBeside() throws Exception {
		CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
		TestSupport.idle();
		// On sw600dp the category click fills the side pane in this activity instead of starting
		// one.
		click(list(activity, R.id.item_list), 3);
		TestSupport.idle();
		ListView letters = list(activity, R.id.categ_detail_container);
		assertEquals(2, letters.getAdapter().getCount());
		click(letters, 0);
		// Tapping the editable letter in the pane still starts the next screen, with the category
		// id as arg_id.
		assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("arg_id"));

		View row = letters.getAdapter().getView(1, null, letters);
		row.findViewById(R.id.btn_star).performClick();
		TestSupport.idle();
		// Starring row 1, letter 2, raises the favourites counter beside the list to 1.
		assertEquals("1", ((TextView) activity.findViewById(R.id.text_fav_count)).getText().toString());

		activity.goToFavorites(null);
		TestSupport.idle();
		ListView favorites = list(activity, R.id.categ_detail_container);
		assertEquals(1, favorites.getAdapter().getCount());
		// The favourites pane then holds only letter 2, whose row id is its letter id.
		assertEquals(2, favorites.getAdapter().getItemId(0));
	}

	@Test
	public void feedbackIsMailedToTheFeedbackAddress() {
		CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_feedback));
		Intent mail = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The mail intent inside the chooser is addressed to the feedback constant and carries a
		// subject.
		assertTrue(mail.getDataString().startsWith("mailto:" + ArgConstants.FEEDBACK_EMAIL + "?subject="));
	}

	@Test
	public void anUnlockBringsTheLockedCategoryIn() throws Exception {
		CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
		TestSupport.idle();
		activity.onActivityResult(CategoryListActivity.UNLOCK_REQUEST, Activity.RESULT_OK, null);
		TestSupport.idle();
		// After RESULT_OK for the unlock request the list reloads with five categories, one more
		// than the four sorted above.
		assertEquals(5, list(activity, R.id.item_list).getAdapter().getCount());
	}

	@Test
	public void theRaterAsksOnceTheLaunchesAreCountedAndRateOpensTheStore() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("launch_count", 5)
				.putLong("date_firstlaunch", System.currentTimeMillis() - 10L * 24 * 3600 * 1000).commit();
		AppRater.appLaunched(activity);
		// The first call shows no dialog, and the second shows one.
		assertEquals(null, ShadowDialog.getLatestDialog());
		AppRater.appLaunched(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_rate_yes).performClick();
		// Rate opens the app's store page through a market Uri for its package.
		assertEquals("market://details?id=com.jp.english.letters", shadowOf(activity).getNextStartedActivity().getDataString());
		AppRater.appLaunched(activity);
		// A further launch after rating opens no new dialog, so the latest dialog is still the
		// first one.
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}
}
