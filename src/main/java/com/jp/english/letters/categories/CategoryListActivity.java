/*
 * Shows the category list and, when the layout has a detail container, the letters list next to
 * it; otherwise choosing a category or favorites opens LettersListDetailActivity with the id under
 * "arg_id". onCreate fills in the letter total, the favorites count and the ad banner, and sets
 * mTwoPane from the layout, which decides every later navigation choice. The chosen category id is
 * kept in catId so that a letter picked in the detail pane can pass it on to ParamsActivity or
 * LetterActivity. onResume refreshes the favorites count, and an OK result for UNLOCK_REQUEST
 * unlocks categories in the database and reloads the category list.
 */
package com.jp.english.letters.categories;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.bugsense.trace.BugSenseHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.jp.english.letters.ArgConstants;
import com.jp.english.letters.EasyLettersApplication;
import com.jp.english.letters.LetterActivity;
import com.jp.english.letters.ParamsActivity;
import com.jp.english.letters.R;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.prefs.PreferenceActivity;
import com.jp.english.letters.profile.ProfileListActivity;
import com.jp.english.letters.rater.AppRater;
import com.jp.english.letters.utils.Utils;

/**
 * An activity representing a list of categories. This activity has different
 * presentations for handset and tablet-size devices. On handsets, the activity
 * presents a list of items, which when touched, lead to a
 * {@link LettersListDetailActivity} representing item details. On tablets, the
 * activity presents the list of items and item details side-by-side using two
 * vertical panes.
 * <p>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link CategoryListFragment} and the item details (if present) is a
 * {@link LettersListDetailFragment}.
 * <p>
 * This activity also implements the required
 * {@link CategoryListFragment.Callbacks} interface to listen for item
 * selections.
 */
public class CategoryListActivity extends Activity implements CategoryListFragment.Callbacks,
		LettersListDetailFragment.Callbacks {

	/**
	 * Whether or not the activity is in two-pane mode, i.e. running on a tablet
	 * device.
	 */
	private boolean mTwoPane;

	/**
	 * Shows the favorites total; updateFavCount rewrites it on create and on every resume.
	 */
	private TextView textCount;

	private Button favoritesButton;

	private DatabaseHelper databaseHelper;
	/**
	 * Id of the last category chosen in onItemSelected and null until then; onLetterSelected
	 * forwards it as "arg_id", and goToFavorites leaves it unchanged.
	 */
	private String catId;

	private InterstitialAd openingInterstitial;
	private InterstitialAd exitInterstitial;

	/**
	 * onActivityResult runs the unlock only for this request code combined with RESULT_OK.
	 */
	static final int UNLOCK_REQUEST = 1;

	private static final String INTERSTITIAL_CODE = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BugSenseHandler.initAndStartSession(this, "YOUR_BUGSENSE_API_KEY");
		getActionBar().setSplitBackgroundDrawable(
				new ColorDrawable(getResources().getColor(R.color.orange)));
		setContentView(R.layout.category_layout);
		favoritesButton = (Button) findViewById(R.id.btn_favorites);
		textCount = (TextView) findViewById(R.id.text_fav_count);
		databaseHelper = new DatabaseHelper(getApplicationContext());
		TextView lettersCount = (TextView) findViewById(R.id.letters_count);

		int count = databaseHelper.getLettersCount();
		lettersCount.setText(String.valueOf(count));

		Drawable d = Utils.getEnvelopeDrawable(getResources());
		lettersCount.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
		textCount.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);

		// Only the two-pane layout has the detail container, so its presence sets mTwoPane;
		// otherwise the field stays false.
		if (findViewById(R.id.categ_detail_container) != null) {
			mTwoPane = true;
		}

		AppRater.appLaunched(this);

		// Some layouts have no banner, so the ad request is built only when the view is found.
		AdView adView = (AdView) this.findViewById(R.id.adViewList);
		if (adView != null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}

		Button buttonGetPro = (Button) findViewById(R.id.get_pro_btn);
		buttonGetPro.setText(getString(R.string.get_pro, getString(R.string.app_name)));
		buttonGetPro.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "market://details?id=";
				// Any exception from starting the store intent is caught and dropped, so the
				// screen stays as it is when no app handles the market: URI.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url
							+ "com.jp.easyletterspro")));
				} catch (Exception e) {
				}
			}
		});

		// Must come after databaseHelper, favoritesButton and textCount are assigned, because
		// updateFavCount reads all three.
		updateFavCount();
	}

	/**
	 * Queries the database on each call and picks the star from the count: for example, 3 shows
	 * "3" with star_big_on, while 0 shows "0" with star_big_off.
	 */
	public void updateFavCount() {
		int favoritesCount = databaseHelper.getFavoritesCount();
		textCount.setText(String.valueOf(favoritesCount));
		Drawable img;
		if (favoritesCount > 0) {
			img = getResources().getDrawable(android.R.drawable.star_big_on);
			favoritesButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
		} else {
			img = getResources().getDrawable(android.R.drawable.star_big_off);
			favoritesButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
		}
	}

	/**
	 * Callback method from {@link CategoryListFragment.Callbacks} indicating
	 * that the item with the given ID was selected.
	 */
	@Override
	public void onItemSelected(String id) {
		// Stored before the branch so that later letter choices in either mode can forward this
		// category id.
		catId = id;
		if (mTwoPane) {
			// In two-pane mode, show the detail view in this activity by
			// adding or replacing the detail fragment using a
			// fragment transaction.
			Bundle arguments = new Bundle();
			arguments.putString("arg_id", id);
			LettersListDetailFragment fragment = new LettersListDetailFragment();
			fragment.setArguments(arguments);
			// replace rather than add, so choosing another category swaps out the previous detail
			// fragment instead of stacking a second one.
			getFragmentManager().beginTransaction()
					.replace(R.id.categ_detail_container, fragment).commit();

		} else {
			// In single-pane mode, simply start the detail activity
			// for the selected item ID.
			Intent detailIntent = new Intent(this, LettersListDetailActivity.class);
			detailIntent.putExtra("arg_id", id);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		if (mTwoPane) {
			menuInflater.inflate(R.menu.menu, menu);
		} else {
			menuInflater.inflate(R.menu.menu, menu);
		}

		// Connects the search action view to the searchable configuration registered for this
		// component; iconified by default, so it starts collapsed.
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setIconifiedByDefault(true);
		return true;
	}

	public void goToFavorites(View view) {
		int favoritesCount = databaseHelper.getFavoritesCount();
		// When there are no favorites, a toast is shown instead of navigating, so an empty
		// favorites list is never opened.
		if (favoritesCount == 0) {
			Toast.makeText(this, R.string.no_favorite, Toast.LENGTH_SHORT).show();
		} else if (mTwoPane) {
			Bundle arguments = new Bundle();
			// The id "0" means favorites, not a category; LettersListDetailActivity checks for "0"
			// to show the favorites name and count.
			arguments.putString("arg_id", "0");
			LettersListDetailFragment fragment = new LettersListDetailFragment();
			fragment.setArguments(arguments);
			getFragmentManager().beginTransaction()
					.replace(R.id.categ_detail_container, fragment).commit();
		} else {
			Intent detailIntent = new Intent(this, LettersListDetailActivity.class);
			detailIntent.putExtra("arg_id", "0");
			startActivity(detailIntent);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays false for any item not handled below, so the framework can still process it.
		boolean flag = false;
		Intent intent;
		switch (item.getItemId()) {
		case R.id.menu_settings:
			// Launch Preference activity
			Intent intentSettings = new Intent(this, PreferenceActivity.class);
			startActivity(intentSettings);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
			flag = true;
			break;
		case R.id.menu_profile:
			intent = new Intent(this, ProfileListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
			flag = true;
			break;
		case R.id.menu_feedback:
			Intent send = new Intent(android.content.Intent.ACTION_SENDTO);
			// The subject is URI-encoded so that spaces and symbols in the localized text survive
			// inside the mailto query string.
			String uriText = "mailto:" + ArgConstants.FEEDBACK_EMAIL + "?subject="
					+ Uri.encode(getString(R.string.feedback_subject, getString(R.string.app_name)));
			Uri uri = Uri.parse(uriText);
			send.setData(uri);
			// ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle that scheme.
			startActivity(Intent.createChooser(send,
					getApplicationContext().getString(R.string.send_feedback)));
			flag = true;
			break;
		case R.id.menu_about:
			displayAboutDialog();
			flag = true;
			break;
		}
		return flag;
	}

	/**
	 * OK tries to open the store page and then dismisses; the Cancel listener is empty, and the
	 * dialog closes itself on either button.
	 */
	private void displayAboutDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(R.string.menu_about);

		alertDialogBuilder.setMessage(getString(R.string.about_dialog, getString(R.string.app_name)));

		// set dialog buttons
		alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				String url = "market://details?id=";
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url
							+ "com.jp.easyletterspro")));
				} catch (Exception e) {
				}
				dialog.dismiss();
			}
		}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();

	}

	@Override
	public void onLetterSelected(String id) {
		// A letter of type "e" goes to ParamsActivity; any other letter opens LetterActivity
		// directly with "0" as sender and recipient ids. The id must be numeric text, or parseInt
		// throws NumberFormatException. After goToFavorites, catId still holds the last chosen
		// category, or null if none was chosen.
		if ("e".equals(databaseHelper.getLetterById(Integer.parseInt(id)).getType())) {
			Intent detailIntent = new Intent(this, ParamsActivity.class);
			detailIntent.putExtra("letter_id", id);
			detailIntent.putExtra("arg_id", catId);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
		} else {
			Intent detailIntent = new Intent(this, LetterActivity.class);
			detailIntent.putExtra("letter_id", id);
			detailIntent.putExtra("sender_id", "0");
			detailIntent.putExtra("recipient_id", "0");
			detailIntent.putExtra("arg_id", catId);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyLettersApplication application = (EasyLettersApplication) getApplication();
		// The returned tracker is not used here; the call is made before the activity start is
		// reported.
		application.getTracker();
		// Paired with reportActivityStop in onStop, so each visible period is reported once.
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
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Counted again on every resume, so favorites changed while another activity was in front
		// are shown on return.
		updateFavCount();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After an unlock, the category list loader restarts so the list reloads the unlocked rows;
		// skipped if the fragment is absent.
		if ((requestCode == UNLOCK_REQUEST) && (resultCode == RESULT_OK)) {
			// The database is updated first, so the reloaded list reads the unlocked state.
			databaseHelper.unlockCateg();
			CategoryListFragment categoryListFragment = (CategoryListFragment) getFragmentManager()
					.findFragmentById(R.id.item_list);
			if (categoryListFragment != null) {
				// Restarting with the fragment as the loader callbacks drops the previous load and
				// queries again; when the list fragment is missing, only the database change
				// happens.
				categoryListFragment.getLoaderManager().restartLoader(CategoryListFragment.CATEGORY_LOADER_ID, null, categoryListFragment);
			}
		}
	}
}
