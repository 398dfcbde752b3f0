package com.jp.english.letters.categories;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.jp.english.letters.EasyLettersApplication;
import com.jp.english.letters.LetterActivity;
import com.jp.english.letters.ParamsActivity;
import com.jp.english.letters.R;
import com.jp.english.letters.db.CategoryBean;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.profile.ProfileListActivity;
import com.jp.english.letters.utils.RoundedLetterView;
import com.jp.english.letters.utils.Utils;

/**
 * An activity showing the letters of a single category (or the favorites).
 * This activity is only used on handset devices. On tablet-size devices, the
 * letters are presented side-by-side with the list of categories in a
 * {@link CategoryListActivity}.
 * <p>
 * This activity is mostly just a 'shell' activity containing a
 * {@link LettersListDetailFragment}.
 */
public class LettersListDetailActivity extends Activity implements LettersListDetailFragment.Callbacks {

	/**
	 * Assigned only when a category id was passed in, so updateLettersCount requires categId to be
	 * non-null.
	 */
	private TextView lettersCount;
	private String categId;

	private DatabaseHelper databaseHelper ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letters_detail);

		databaseHelper = new DatabaseHelper(this);
		
		AdView adView = (AdView) this.findViewById(R.id.adViewList);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Unlike the list activity, there is no null check: this layout must contain adViewList.
		adView.loadAd(adRequest);
		
		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// "0" means favorites; any other value must parse as a category id.
		categId = getIntent().getStringExtra("arg_id");

		// savedInstanceState is non-null when there is fragment state
		// saved from previous configurations of this activity
		// (e.g. when rotating the screen from portrait to landscape).
		// In this case, the fragment will automatically be re-added
		// to its container so we don't need to manually add it.
		if (savedInstanceState == null) {
			// Create the detail fragment and add it to the activity
			// using a fragment transaction.
			Bundle arguments = new Bundle();
			arguments.putString("arg_id", categId);
			LettersListDetailFragment fragment = new LettersListDetailFragment();
			fragment.setArguments(arguments);
			getFragmentManager().beginTransaction().add(R.id.categ_detail_container, fragment)
					.commit();
		}
		// With no "arg_id" extra the header stays empty and lettersCount stays null.
		if (categId != null) {
			TextView categName = (TextView) findViewById(R.id.letter_categ);
			
			lettersCount = (TextView) findViewById(R.id.letters_count);
			Drawable envelopeDrawable = Utils.getEnvelopeDrawable(getResources());
			lettersCount.setCompoundDrawablesWithIntrinsicBounds(null, null, envelopeDrawable, null);

			RoundedLetterView letterView = (RoundedLetterView) findViewById(R.id.rlv_categ_view);

			int count ;
			// Favorites have no category row, so their count and name come from separate sources.
			if ("0".equals(categId)) {
				count = databaseHelper.getFavoritesCount();
				categName.setText(getString(R.string.favorites));
			} else {
				CategoryBean categoryById = databaseHelper.getCategoryById(Integer.valueOf(categId));
				count = categoryById.getCategCount();
				categName.setText(categoryById.getCategName());
			}

			// Shows the first character of the name in upper case; an empty category name would
			// throw here.
			letterView.setTitleText(categName.getText().toString().substring(0, 1).toUpperCase());
			
			 // categId is parsed as an integer, so "0" also selects the label drawable for
			 // favorites.
			 Drawable d = Utils.getLabelDrawable(Integer.parseInt(categId), getResources());
			ImageView imageViewCateg = (ImageView) findViewById(R.id.img_categ);
			imageViewCateg.setImageDrawable(d);
			updateLettersCount(count);
		}
	}

	/**
	 * Sets the header count; only valid after onCreate found lettersCount, that is, when categId
	 * was non-null.
	 */
	public void updateLettersCount(int count) {
		lettersCount.setText(String.valueOf(count));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_search, menu);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		// The search field is shown expanded here rather than as an icon.
		searchView.setIconifiedByDefault(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = false;
		Intent intent;
		switch (item.getItemId()) {
		case R.id.menu_profile:
			intent = new Intent(this, ProfileListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
			flag = true;
			break;
		case android.R.id.home:
			// The Up button behaves like the Back button here.
			onBackPressed();
			return true;
		}
		return flag;
	}

	@Override
	public void onLetterSelected(String id) {
		if ("e".equals(databaseHelper.getLetterById(Integer.parseInt(id)).getType())) {
			Intent detailIntent = new Intent(this, ParamsActivity.class);
			detailIntent.putExtra("letter_id", id);
			// The category id goes along so that Up from ParamsActivity returns to this list.
			detailIntent.putExtra("arg_id", categId);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
		} else {
			Intent detailIntent = new Intent(this, LetterActivity.class);
			detailIntent.putExtra("letter_id", id);
			detailIntent.putExtra("sender_id", "0");
			detailIntent.putExtra("recipient_id", "0");
			detailIntent.putExtra("arg_id", categId);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyLettersApplication application = (EasyLettersApplication) getApplication();
		application.getTracker();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed has started finishing, so the reverse transition plays on
		// the way back to the list.
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}

}
