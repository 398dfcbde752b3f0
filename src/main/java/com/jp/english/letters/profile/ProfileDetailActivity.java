/*
 * Shows one profile's fields in a form, filled from the database when an id was passed, and writes
 * the form back on the save action. Saving builds a fresh bean from the views. It refuses an empty
 * name and a name that another profile holds, and closes the screen only once the row is saved.
 */
package com.jp.english.letters.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jp.english.letters.ArgConstants;
import com.jp.english.letters.R;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.db.ProfileBean;

/**
 * Edits one profile, or a new one when the profile id is -1. A profile needs a name that no other
 * profile has.
 */
public class ProfileDetailActivity extends Activity {

	private static final String GENDER_MALE = "M";
	private static final String GENDER_FEMALE = "F";

	private DatabaseHelper databaseHelper;
	/**
	 * This is -1 when the intent carries no ARG_PROFILE_ID extra; that leaves the form empty and
	 * makes the save create a new profile.
	 */
	private int profileId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_detail);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		databaseHelper = new DatabaseHelper(this);
		profileId = getIntent().getIntExtra(ArgConstants.ARG_PROFILE_ID, -1);
		if (profileId != -1) {
			ProfileBean profile = databaseHelper.getProfile(profileId);
			text(R.id.profile_name).setText(profile.getProfileName());
			text(R.id.first_name).setText(profile.getFirstName());
			text(R.id.last_name).setText(profile.getLastName());
			text(R.id.address).setText(profile.getAddress());
			text(R.id.city).setText(profile.getCity());
			text(R.id.state).setText(profile.getState());
			text(R.id.zip).setText(profile.getZip());
			text(R.id.phone).setText(profile.getPhone());
			text(R.id.email).setText(profile.getEmail());
			RadioGroup radioSex = (RadioGroup) findViewById(R.id.radio_sex);
			// A gender other than "M" or "F" leaves both buttons unchecked, and that includes the
			// empty string saved when neither button was picked.
			if (GENDER_MALE.equals(profile.getGender())) {
				radioSex.check(R.id.radio_male);
			} else if (GENDER_FEMALE.equals(profile.getGender())) {
				radioSex.check(R.id.radio_female);
			}
		}
	}

	private EditText text(int id) {
		return (EditText) findViewById(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_profile_save, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_profile_save:
			saveProfile();
			return true;
		case android.R.id.home:
			finish();
			return true;
		}
		return false;
	}

	private void saveProfile() {
		ProfileBean profile = new ProfileBean();
		profile.setProfileId(profileId);
		// Only the name is trimmed, so "  Home " is checked and saved as "Home", and a name made
		// only of spaces becomes empty. The other fields keep their spaces.
		profile.setProfileName(text(R.id.profile_name).getText().toString().trim());
		profile.setFirstName(text(R.id.first_name).getText().toString());
		profile.setLastName(text(R.id.last_name).getText().toString());
		profile.setAddress(text(R.id.address).getText().toString());
		profile.setCity(text(R.id.city).getText().toString());
		profile.setState(text(R.id.state).getText().toString());
		profile.setZip(text(R.id.zip).getText().toString());
		profile.setPhone(text(R.id.phone).getText().toString());
		profile.setEmail(text(R.id.email).getText().toString());
		int checked = ((RadioGroup) findViewById(R.id.radio_sex)).getCheckedRadioButtonId();
		// getCheckedRadioButtonId gives -1 when nothing is checked, and -1 maps to the empty
		// string here.
		profile.setGender(checked == R.id.radio_male ? GENDER_MALE : checked == R.id.radio_female ? GENDER_FEMALE : "");

		// The empty-name check runs before the database lookup, and after either refusal the
		// screen stays open with the user's input.
		if (profile.getProfileName().length() == 0) {
			Toast.makeText(this, R.string.profile_message_name, Toast.LENGTH_SHORT).show();
		} else if (databaseHelper.hasSameProfileName(profile)) {
			Toast.makeText(this, R.string.profile_message_existing_profile, Toast.LENGTH_SHORT).show();
		} else {
			databaseHelper.saveProfile(profile);
			Toast.makeText(this, R.string.profile_saved, Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
