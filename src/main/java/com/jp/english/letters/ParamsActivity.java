package com.jp.english.letters;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.jp.english.letters.categories.LettersListDetailActivity;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.db.LetterBean;
import com.jp.english.letters.db.ParamBean;
import com.jp.english.letters.db.ProfileBean;
import com.jp.english.letters.search.SearchableLetter;

import java.util.List;

/**
 * This activity allows user to set parameters for letter generated from this apps.
 */
public class ParamsActivity extends Activity {

	/**
	 * The search query this letter was opened from, or null; passed on to the fragment and letter
	 * screens, and it sends Up and Back to the search results instead of the category list.
	 */
	private String query;
	private boolean mTwoPane;
	/**
	 * Added by onCreate, or found again in its container after a recreation with saved state.
	 */
	private ParamsFragment fragment;

	private List<ParamBean> letterParams;
	private LetterBean letterBean;
	private String categId;
	private DatabaseHelper databaseHelper;
	private LetterMenuHandler letterMenuHandler;

	/**
	 * Expects "letter_id" in the intent to be a decimal string; a missing or non-numeric extra
	 * makes Integer.valueOf throw before the layout is usable.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_layout);

		AdView adView = (AdView) this.findViewById(R.id.adViewList);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Kept so that Up, Back and the letter screens can return to the same category list.
		categId = getIntent().getStringExtra("arg_id");
		String letterId = getIntent().getStringExtra("letter_id");
		query = getIntent().getStringExtra("query");
		Resources res = getResources();
		AssetManager assetManager = getAssets();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		letterMenuHandler = new LetterMenuHandler(assetManager, preferences, res);

		databaseHelper = new DatabaseHelper(getApplicationContext());
		letterBean = databaseHelper.getLetterById(Integer.valueOf(letterId));
		letterParams = databaseHelper.getLetterParams(Integer.valueOf(letterId));
		setTitle(letterBean.getName());

		// Must run before the fragment is created, because the fragment reads ismTwoPane() in
		// onCreateView to hide its button.
		if (findViewById(R.id.details) != null) {
			// If the detail container view is present, then the
			// activity should be in two-pane mode.
			mTwoPane = true;
		}

		// On recreation the fragment manager restores the earlier ParamsFragment, so adding
		// another here would stack a second copy in the same container.
		if (savedInstanceState == null) {
			Bundle arguments = new Bundle();
			arguments.putString("arg_id", categId);
			arguments.putString("letter_id", letterId);
			arguments.putString("query", query);
			fragment = new ParamsFragment();
			fragment.setArguments(arguments);
			getFragmentManager().beginTransaction().add(R.id.titles, fragment).commit();
		} else {
			fragment = (ParamsFragment) getFragmentManager().findFragmentById(R.id.titles);
		}
	}

	/**
	 * Two-pane mode gets the letter menu with share, email, print and download; single-pane gets
	 * only search. Both menus must contain R.id.menu_search, or getActionView() below throws.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mif = getMenuInflater();
		if (mTwoPane) {
			mif.inflate(R.menu.menu_letter, menu);
		} else {
			mif.inflate(R.menu.menu_search, menu);
		}

		// Associate searchable configuration with the SearchView
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setIconifiedByDefault(true);
		return true;
	}

	/**
	 * Profiles are looked up only when an id is above zero, so an unchosen sender or recipient
	 * reaches the handlers as null. Params are reread because the fragment may have changed them
	 * since onCreate.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		ProfileBean senderProfile = null;
		ProfileBean recipientProfile = null;
		if (fragment != null) {
			int senderId = fragment.getSenderId();
			int recipientId = fragment.getRecipientId();
			if (senderId > 0) {
				if (item.getItemId() != android.R.id.home) {
					senderProfile = databaseHelper.getProfile(senderId);
				}
			}
			if (recipientId > 0) {
				if (item.getItemId() != android.R.id.home) {
					recipientProfile = databaseHelper.getProfile(recipientId);
				}
			}
			letterParams = databaseHelper.getLetterParams(letterBean.getId());
		}
		switch (item.getItemId()) {
			case R.id.menu_share:
				letterMenuHandler.handleShareLetter(this, letterBean, letterParams, senderProfile, recipientProfile);
				ret = true;
				break;
			case R.id.menu_email:
				letterMenuHandler.handleEmailLetter(this, letterBean, letterParams, senderProfile, recipientProfile);
				ret = true;
				break;
			case R.id.menu_print:
				letterMenuHandler.handlePrintLetter(this, letterBean, letterParams, senderProfile, recipientProfile);
				ret = true;
				break;
			case R.id.menu_download:
				letterMenuHandler.handleDownloadLetter(this, letterBean, letterParams, senderProfile, recipientProfile);
				ret = true;
				break;
			case android.R.id.home:
				// This ID represents the Home or Up button. In the case of this
				// activity, the Up button is shown. Use NavUtils to allow users
				// to navigate up one level in the application structure.
				Intent upIntent = new Intent(this, LettersListDetailActivity.class);
				upIntent.putExtra("arg_id", categId);
				// The search screen is started first, then navigateUpTo is given that same intent,
				// so the search path launches it in both calls.
				if (query != null) {
					upIntent = new Intent(this, SearchableLetter.class);
					upIntent.putExtra("query", query);
					upIntent.setAction(Intent.ACTION_SEARCH);
					startActivity(upIntent);
				}
				NavUtils.navigateUpTo(this, upIntent);
				ret = true;
				break;
			default:
				ret = false;
		}
		return ret;
	}

	/**
	 * In two-pane mode the letter replaces whatever occupies R.id.details; otherwise a new
	 * LetterActivity is started with the same ids as extras. Ids travel as strings, so callers
	 * turn ints into strings first.
	 */
	public void displayLetter(String letterId, String senderId, String recipientId) {
		if (mTwoPane) {
			// In two-pane mode, show the detail view in this activity by
			// adding or replacing the detail fragment using a
			// fragment transaction.
			Bundle arguments = new Bundle();
			arguments.putString("arg_id", categId);
			arguments.putString("letter_id", letterId);
			arguments.putString("sender_id", senderId);
			arguments.putString("recipient_id", recipientId);
			arguments.putString("query", query);
			LetterFragment fragment = new LetterFragment();
			fragment.setArguments(arguments);
			getFragmentManager().beginTransaction().replace(R.id.details, fragment).commit();
		} else {
			// In single-pane mode, simply start the detail activity
			// for the selected item ID.
			Intent detailIntent = new Intent(ParamsActivity.this, LetterActivity.class);
			detailIntent.putExtra("letter_id", letterId);
			detailIntent.putExtra("sender_id", senderId);
			detailIntent.putExtra("recipient_id", recipientId);
			detailIntent.putExtra("arg_id", categId);
			detailIntent.putExtra("query", query);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
		}
	}

	public boolean ismTwoPane() {
		return mTwoPane;
	}

	public void setmTwoPane(boolean mTwoPane) {
		this.mTwoPane = mTwoPane;
	}

	/**
	 * Back behaves like Up: it always navigates to the category list, or to the search results
	 * when a query is set, instead of simply finishing.
	 */
	@Override
	public void onBackPressed() {
		Intent upIntent = new Intent(ParamsActivity.this, LettersListDetailActivity.class);
		upIntent.putExtra("arg_id", categId);
		if (query != null) {
			upIntent = new Intent(ParamsActivity.this, SearchableLetter.class);
			upIntent.putExtra("query", query);
			upIntent.setAction(Intent.ACTION_SEARCH);
			startActivity(upIntent);
		}
		NavUtils.navigateUpTo(this, upIntent);
	}

	/**
	 * The tracker is fetched for its side effect of setting up analytics before the activity start
	 * is reported; reportActivityStop in onStop must stay paired with this call.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EasyLettersApplication application = (EasyLettersApplication) getApplication();
		application.getTracker();// get the Tracker class to access GA
									// features.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
