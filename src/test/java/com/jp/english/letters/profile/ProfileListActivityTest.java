/*
 * Drives the profile screens under Robolectric. The list activity starts the detail activity with
 * an intent, and the test builds the detail activity from that captured intent. It then types into
 * fields, saves through the options menu and checks the toast, the finishing state and the
 * database. Profiles 1 to 3 are bundled, so a new profile gets id 4. Other checks cover the sender
 * spinner in ParamsActivity seeing the new profile and multi-choice delete removing checked rows
 * after a confirm dialog.
 */
package com.jp.english.letters.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ActionMode;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.jp.english.letters.ArgConstants;
import com.jp.english.letters.ParamsActivity;
import com.jp.english.letters.R;
import com.jp.english.letters.TestSupport;
import com.jp.english.letters.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ProfileListActivityTest {

	/**
	 * Builds and starts the list activity, then idles so its rows are in place before a test reads
	 * the adapter.
	 */
	private static ProfileListActivity list() throws Exception {
		ProfileListActivity activity = Robolectric.buildActivity(ProfileListActivity.class).setup().get();
		TestSupport.idle();
		return activity;
	}

	/**
	 * Takes the intent the list started, or one made by hand, so the extras the list chose reach
	 * the detail screen unchanged.
	 */
	private static ProfileDetailActivity edit(Intent intent) {
		return Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup().get();
	}

	private static void type(ProfileDetailActivity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static ListView rows(ProfileListActivity activity) {
		return (ListView) activity.findViewById(R.id.list);
	}

	@Test
	public void aNewProfileIsSavedListedAndOffered() throws Exception {
		ProfileListActivity activity = list();
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_profile_add));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Add passes -1 as the profile id to mean a new profile; the default 0 would show if the
		// extra were missing, so -1 proves it was set.
		assertEquals(-1, intent.getIntExtra(ArgConstants.ARG_PROFILE_ID, 0));

		ProfileDetailActivity detail = edit(intent);
		type(detail, R.id.profile_name, "Landlord");
		type(detail, R.id.last_name, "Brown");
		((RadioGroup) detail.findViewById(R.id.radio_sex)).check(R.id.radio_female);
		detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_profile_save));
		assertEquals(detail.getString(R.string.profile_saved), ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		assertEquals("F", new DatabaseHelper(detail).getProfile(4).getGender());

		// A freshly built list re-reads the database and now shows four rows.
		assertEquals(4, rows(list()).getAdapter().getCount());
		Intent params = new Intent(RuntimeEnvironment.getApplication(), ParamsActivity.class).putExtra("letter_id", "1");
		ParamsActivity paramsActivity = Robolectric.buildActivity(ParamsActivity.class, params).setup().get();
		TestSupport.idle();
		// The sender spinner of a letter's parameter screen, opened with letter_id "1", lists all
		// four profiles including the new one.
		assertEquals(4, ((Spinner) paramsActivity.findViewById(R.id.spinner_sender)).getAdapter().getCount());
	}

	@Test
	public void editingKeepsTheProfileId() throws Exception {
		ListView rows = rows(list());
		// performItemClick needs a row view, so getView inflates one; position 1 is the second
		// row, whose profile id is 2.
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, rows.getAdapter().getItemId(1));
		Intent intent = shadowOf((ProfileListActivity) rows.getContext()).getNextStartedActivity();
		assertEquals(2, intent.getIntExtra(ArgConstants.ARG_PROFILE_ID, 0));

		ProfileDetailActivity detail = edit(intent);
		assertEquals("Mary", ((EditText) detail.findViewById(R.id.first_name)).getText().toString());
		type(detail, R.id.city, "Oakland");
		detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_profile_save));
		DatabaseHelper helper = new DatabaseHelper(detail);
		assertEquals("Oakland", helper.getProfile(2).getCity());
		// Saving an existing profile updates row 2 in place: no row 4 is inserted.
		assertEquals(null, helper.getProfile(4));
	}

	@Test
	public void anEmptyOrTakenNameIsRefused() {
		// An intent with no profile id extra opens an empty form.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class);
		ProfileDetailActivity detail = edit(intent);
		// An empty name is refused with profile_message_name; "Me", already used by profile 1, is
		// then refused with profile_message_existing_profile, and the screen stays open with
		// nothing inserted.
		detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_profile_save));
		assertEquals(detail.getString(R.string.profile_message_name), ShadowToast.getTextOfLatestToast());
		type(detail, R.id.profile_name, "Me");
		detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_profile_save));
		assertEquals(detail.getString(R.string.profile_message_existing_profile), ShadowToast.getTextOfLatestToast());
		assertFalse(detail.isFinishing());
		assertEquals(null, new DatabaseHelper(detail).getProfile(4));
	}

	@Test
	public void twoPickedProfilesAreDeleted() throws Exception {
		ProfileListActivity activity = list();
		ListView rows = rows(activity);
		rows.setItemChecked(0, true);
		rows.setItemChecked(2, true);
		// The contextual action mode and its callback are private ListView fields; reading them by
		// reflection lets the test press the delete action as the action bar would after two rows
		// are checked.
		ActionMode mode = ReflectionHelpers.getField(rows, "mChoiceActionMode");
		Object callback = ReflectionHelpers.getField(rows, "mMultiChoiceModeCallback");
		ReflectionHelpers.callInstanceMethod(callback, "onActionItemClicked", ClassParameter.from(ActionMode.class, mode),
				ClassParameter.from(android.view.MenuItem.class, new RoboMenuItem(R.id.item_delete)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.profile_message_delete_selected_profile), shadowOf(dialog).getMessage().toString());
		// Confirming deletes the checked rows 0 and 2; idling lets the list reload, leaving one
		// row, and profile 2 survives with its name.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("My manager", new DatabaseHelper(activity).getProfile(2).getProfileName());
	}
}
