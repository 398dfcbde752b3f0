/*
 * Tests the params screen of editable letters: the profiles and params it offers, the dialog for
 * each kind of param, the button that opens the letter, the letter shown beside on tablets, and
 * Up. open starts the screen with letter_id and arg_id extras and then idles until the loaders
 * have filled the views. editParam taps a params row and returns the dialog it opened, and ok
 * confirms that dialog and idles. value reads the stored string straight from the param table to
 * check what the dialog saved.
 */
package com.jp.english.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.jp.english.letters.categories.LettersListDetailActivity;
import com.jp.english.letters.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ParamsActivityTest {

	static ParamsActivity open(String letterId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParamsActivity.class).putExtra("letter_id", letterId)
				.putExtra("arg_id", "1");
		ParamsActivity activity = Robolectric.buildActivity(ParamsActivity.class, intent).setup().get();
		TestSupport.idle();
		return activity;
	}

	private static AlertDialog editParam(ParamsActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.params_list);
		// The row view, position and id all come from the adapter, so the click listener gets what
		// a real tap would deliver.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		// The latest alert dialog is the one this click just opened.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String value(int paramId) {
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// The table is read directly, so the check sees what was stored rather than what a helper
		// method returns.
		Cursor cursor = helper.getReadableDatabase().rawQuery("select param_value from param where param_id = ?",
				new String[] { String.valueOf(paramId) });
		// The param id must exist; with no row, getString on the empty cursor throws.
		cursor.moveToFirst();
		return cursor.getString(0);
	}

	private static void ok(AlertDialog dialog) throws Exception {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle lets the save started by OK finish before the table is read.
		TestSupport.idle();
	}

	@Test
	public void anEditableLetterOffersTheProfilesAndItsParams() throws Exception {
		ParamsActivity activity = open("1");
		assertEquals(3, ((Spinner) activity.findViewById(R.id.spinner_sender)).getAdapter().getCount());
		assertEquals(3, ((Spinner) activity.findViewById(R.id.spinner_recipient)).getAdapter().getCount());
		// Letter 1 has seven params, and both spinners list the three profiles.
		assertEquals(7, ((ListView) activity.findViewById(R.id.params_list)).getAdapter().getCount());
	}

	@Test
	public void aTextParamIsEditedInItsDialog() throws Exception {
		AlertDialog dialog = editParam(open("1"), 0);
		EditText input = (EditText) shadowOf(dialog).getView();
		assertEquals("John Smith", input.getText().toString());
		input.setText(" Jane Doe ");
		ok(dialog);
		// The spaces around the typed name are trimmed before it is saved.
		assertEquals("Jane Doe", value(1));
	}

	@Test
	public void aDateStoredAsSysdateOpensAtTodayAndTheDayButtonResetsIt() throws Exception {
		// Row 1 of letter 4 is param 9, whose stored value makes the picker open at today.
		AlertDialog dialog = editParam(open("4"), 1);
		DatePicker picker = (DatePicker) dialog.findViewById(R.id.date_picker);
		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.YEAR), picker.getYear());
		assertEquals(today.get(Calendar.DAY_OF_YEAR), dayOfYear(picker));
		// DatePicker months start at 0, so month 4 is May, and the value is stored as 2001/05/06.
		picker.updateDate(2001, 4, 6);
		ok(dialog);
		assertEquals("2001/05/06", value(9));

		// Reopening the dialog shows the saved year, and the day button then moves the picker back
		// to today.
		dialog = editParam(open("4"), 1);
		picker = (DatePicker) dialog.findViewById(R.id.date_picker);
		assertEquals(2001, picker.getYear());
		dialog.findViewById(R.id.day_date_btn).performClick();
		assertEquals(today.get(Calendar.DAY_OF_YEAR), dayOfYear(picker));
	}

	private static int dayOfYear(DatePicker picker) {
		Calendar c = Calendar.getInstance();
		c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
		return c.get(Calendar.DAY_OF_YEAR);
	}

	@Test
	public void aDayUsesTheNumberPickerAndAnHourTheTimePicker() throws Exception {
		ParamsActivity activity = open("1");
		AlertDialog dialog = editParam(activity, 4);
		NumberPicker day = (NumberPicker) shadowOf(dialog).getView();
		// Row 4 of letter 1 is param 5, the day of the month, stored as 22.
		assertEquals(22, day.getValue());
		day.setValue(3);
		ok(dialog);
		assertEquals("3", value(5));

		dialog = editParam(activity, 3);
		TimePicker hour = (TimePicker) shadowOf(dialog).getView();
		assertEquals(14, (int) hour.getCurrentHour());
		assertEquals(5, (int) hour.getCurrentMinute());
		hour.setCurrentHour(9);
		hour.setCurrentMinute(7);
		ok(dialog);
		// Hour and minute are stored without zero padding, so 9:07 is saved as "9:7".
		assertEquals("9:7", value(4));
	}

	@Test
	public void theButtonOpensTheLetterWithTheChosenProfiles() throws Exception {
		ParamsActivity activity = open("1");
		((Spinner) activity.findViewById(R.id.spinner_sender)).setSelection(1);
		((Spinner) activity.findViewById(R.id.spinner_recipient)).setSelection(2);
		TestSupport.idle();
		activity.findViewById(R.id.button_letter).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LetterActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("letter_id"));
		// Spinner positions 1 and 2 give profile ids 2 and 3, each one higher than its position.
		assertEquals("2", intent.getStringExtra("sender_id"));
		assertEquals("3", intent.getStringExtra("recipient_id"));

		LetterActivity letter = Robolectric.buildActivity(LetterActivity.class, intent).setup().get();
		// The letter built from that intent starts with the address of the chosen sender.
		assertTrue(TestSupport.html(letter).startsWith("Mary Jones<br>400 Market Street"));
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void onATabletTheChosenProfilesShowTheLetterBesideAndTheActionsUseThem() throws Exception {
		ParamsActivity activity = open("1");
		((Spinner) activity.findViewById(R.id.spinner_sender)).setSelection(1);
		((Spinner) activity.findViewById(R.id.spinner_recipient)).setSelection(2);
		TestSupport.idle();
		// On an sw600dp screen the letter shows inside this activity and already carries the
		// chosen recipient's address.
		assertTrue(TestSupport.html(activity).contains("Reservations Desk<br>1 Ocean Drive"));

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_email));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent mail = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The email goes to the chosen recipient's address, with the letter title as subject.
		assertTrue(mail.getDataString().startsWith("mailto:desk@hotel.example?subject=Hotel%20reservation"));

		// After a rotation the restored fragment still gives the profile that its spinner shows.
		activity = Robolectric.buildActivity(ParamsActivity.class, activity.getIntent()).setup().recreate().get();
		TestSupport.idle();
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_email));
		mail = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The new activity starts with no choices, so the recipient spinner sits at its first
		// profile, and the mail follows that profile rather than the one chosen before.
		assertTrue(mail.getDataString().startsWith("mailto:john.smith@mail.example?subject="));
	}

	@Test
	public void upIsShownAndReturnsToTheLettersOfTheCategory() throws Exception {
		ParamsActivity activity = open("1");
		assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// Home acts as Up and starts the letters list of the category given by arg_id.
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		Intent up = shadowOf(activity).getNextStartedActivity();
		assertEquals(LettersListDetailActivity.class.getName(), up.getComponent().getClassName());
		assertEquals("1", up.getStringExtra("arg_id"));
	}
}
