/*
 * Robolectric tests of the letter screen: the HTML it loads, the email and clipboard actions, the
 * favourite star, search marking and Back. A test reaches a letter in one of two ways. open builds
 * the intent by hand. fromItsList walks the category list, the params screen and its button as a
 * user does, which also checks that those screens hand over the right extras. The expected texts
 * depend on the letter and profile rows that the database holds when the tests run.
 */
package com.jp.english.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.jp.english.letters.categories.CategoryListActivityTest;
import com.jp.english.letters.categories.LettersListDetailActivity;
import com.jp.english.letters.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LetterActivityTest {

	/**
	 * Category "1" is always passed so that Back and Up have a category to return to. A null query
	 * means nothing is marked.
	 */
	public static LetterActivity open(String letterId, String senderId, String recipientId, String query) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LetterActivity.class)
				.putExtra(ArgConstants.ARG_LETTER_ID, letterId).putExtra(ArgConstants.ARG_SENDER_ID, senderId)
				.putExtra(ArgConstants.ARG_RECIPIENT_ID, recipientId).putExtra(ArgConstants.ARG_CATEG_ID, "1")
				.putExtra(ArgConstants.ARG_SEARCH_QUERY, query);
		return Robolectric.buildActivity(LetterActivity.class, intent).setup().get();
	}

	/**
	 * Opens the one letter of a category as a user does: from the category's list through the params
	 * screen, with a sender and a recipient picked at their spinner positions, then the button.
	 */
	static LetterActivity fromItsList(String categId, int sender, int recipient) throws Exception {
		LettersListDetailActivity letters = CategoryListActivityTest.letters(categId);
		// Clicks row 0, and the assert below requires that row to be an editable letter, since it
		// must start ParamsActivity.
		CategoryListActivityTest.click(CategoryListActivityTest.list(letters, R.id.categ_detail_container), 0);
		Intent started = shadowOf(letters).getNextStartedActivity();
		assertEquals(ParamsActivity.class.getName(), started.getComponent().getClassName());
		ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, started).setup().get();
		// Runs the results the loaders posted, so the spinners have rows before their positions
		// are set.
		TestSupport.idle();
		((Spinner) params.findViewById(R.id.spinner_sender)).setSelection(sender);
		((Spinner) params.findViewById(R.id.spinner_recipient)).setSelection(recipient);
		// A second idle lets the posted selection callbacks run before the button reads the
		// choices.
		TestSupport.idle();
		params.findViewById(R.id.button_letter).performClick();
		// The intent that the button started is used unchanged, so the letter screen sees exactly
		// the ids the params screen chose.
		return Robolectric.buildActivity(LetterActivity.class, shadowOf(params).getNextStartedActivity()).setup().get();
	}

	private static String clipboard() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// Returns null when the clipboard is empty; the last check of the copy test relies on
		// this.
		return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
	}

	@Test
	public void aLetterShowsItsTextWithLineBreaks() {
		LetterActivity activity = open("2", "0", "0", null);
		// With profiles "0" there is no address block, so the HTML starts right at the greeting,
		// with stored line breaks shown as br tags.
		assertTrue(TestSupport.html(activity).startsWith("Dear Sir or Madam,<br><br>I regret to inform you"));
	}

	@Test
	public void theProfilesAndParamsFillThePlaceholders() {
		String html = TestSupport.html(open("1", "1", "3", null));
		// The date placeholder is expected in long style for the default locale. It is computed at
		// run time so the check holds on any day.
		String today = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(new Date());
		assertTrue(html.startsWith("John Smith<br>12 High Street<br>Springfield, IL 62701<br><br>" + today
				+ "<br><br>Reservations Desk<br>1 Ocean Drive<br>Miami, FL 33139"));
		assertTrue(html.contains("book 2 room(s) at your hotel for John Smith, arriving on March 15, 2027 at 14:05, "
				+ "for a stay until the 22nd of the month. I understand the rate is $120 per night.<br><br>A quiet room, please."));
		assertTrue(html.contains("by email at john.smith@mail.example or by phone at 555-0101"));
		// No brace left in the HTML means every placeholder was replaced.
		assertFalse(html.contains("{"));

		// Param 7 is given a value with % and #, which must appear in the HTML exactly as stored.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).updateParam(7, "A 10% discount for room #12?");
		assertTrue(TestSupport.html(open("1", "1", "3", null)).contains("<br><br>A 10% discount for room #12?<br><br>"));
	}

	@Test
	public void emailSendsThePlainLetterToTheRecipient() throws Exception {
		LetterActivity activity = fromItsList("2", 0, 1);
		// Sender 0 and recipient 1 are spinner positions, not profile ids.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_email));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent sits inside the chooser as EXTRA_INTENT. Its mailto Uri carries the
		// subject and body as query parameters.
		Uri mailto = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
		assertEquals("mailto", mailto.getScheme());
		assertTrue(mailto.toString().startsWith("mailto:mary.jones@mail.example?subject=Meeting%20request&body="));
		// The body is compared after decoding, so spaces and newlines are checked as text rather
		// than as escapes.
		assertTrue(Uri.decode(mailto.toString()).endsWith("&body=Dear Mary Jones,\n\nI would like to meet you to discuss our business "
				+ "relationship. Please let me know which day suits you best.\n\nBest regards,\n\nJohn Smith"));
	}

	private static void longClick(View view) {
		// The WebView stand-in of Robolectric takes no long click, so its listener is called.
		shadowOf(view).getOnLongClickListener().onLongClick(view);
	}

	@Test
	public void copyAndLongClickPutThePlainLetterOnTheClipboard() throws Exception {
		LetterActivity activity = fromItsList("38", 0, 1);
		String letter = "Dear Mary,\n\nThank you for your warm hospitality during my stay. It was a pleasure to spend time with you."
				+ "\n\nWith gratitude,\n\nJohn";
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_copy_clipboard));
		assertEquals(letter, clipboard());

		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
		// The clipboard is cleared before each long click, so a passing check can only come from
		// that click.
		longClick(activity.findViewById(R.id.letter_content));
		assertEquals(letter, clipboard());

		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
		// With long_click_copy off, a long click must leave the clipboard empty. commit writes the
		// setting at once, before the listener reads it.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("long_click_copy", false).commit();
		longClick(activity.findViewById(R.id.letter_content));
		assertEquals(null, clipboard());
	}

	@Test
	public void theStarAddsAndRemovesTheFavorite() {
		LetterActivity activity = open("2", "0", "0", null);
		CheckBox star = (CheckBox) activity.findViewById(R.id.btn_star);
		DatabaseHelper helper = new DatabaseHelper(activity);
		star.performClick();
		// Each click toggles letter 2 in the favourites stored in the database, not only the
		// checkbox.
		assertTrue(helper.getAllFavorites().contains(2));
		star.performClick();
		assertFalse(helper.getAllFavorites().contains(2));
	}

	@Test
	public void aSearchIsMarkedInTheTextButNotInTags() {
		// The query "BR sincerely" is matched word by word regardless of case. Sincerely in the
		// text is marked, while br inside the br tags must not be.
		String html = TestSupport.html(open("2", "0", "0", "BR sincerely"));
		assertTrue(html.contains("<br><br>Thank you for your understanding.<br><br><span style=\"background-color:yellow\">Sincerely</span>"));
		assertFalse(html.contains("<span style=\"background-color:yellow\">br</span>"));
	}

	@Test
	public void upIsShownAndBackFromAnUneditableLetterReturnsToItsCategory() {
		LetterActivity activity = open("2", "0", "0", null);
		assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// Back from a letter opened without the params screen starts the letters list of the
		// category given in the intent.
		activity.onBackPressed();
		Intent up = shadowOf(activity).getNextStartedActivity();
		assertEquals(LettersListDetailActivity.class.getName(), up.getComponent().getClassName());
		assertEquals("1", up.getStringExtra(ArgConstants.ARG_CATEG_ID));
	}
}
