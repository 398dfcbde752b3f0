/*
 * Shows one letter as a shell around LetterFragment. onCreate reads string ids from the launching
 * intent, loads the letter, its parameters and the sender and recipient profiles, and, on first
 * creation only, hands the same ids to a new fragment. Action-bar items pass the loaded data to
 * LetterMenuHandler. The Up button and Back both choose a return screen from the letter type and
 * the search query. Analytics gets a start report in onStart and a stop report in onStop.
 */
package com.jp.english.letters;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.jp.english.letters.categories.LettersListDetailActivity;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.db.LetterBean;
import com.jp.english.letters.db.ParamBean;
import com.jp.english.letters.db.ProfileBean;
import com.jp.english.letters.search.SearchableLetter;

import java.util.List;

/**
 * An activity representing a single Letter detail screen.
 * <p>
 * This activity is mostly just a 'shell' activity containing nothing more than
 * a {@link com.jp.english.letters.LetterFragment}.
 */
public class LetterActivity extends Activity {

	/**
	 * Ids are kept as the raw strings from the intent and parsed only when they are looked up, so
	 * a non-numeric value throws NumberFormatException at Integer.valueOf.
	 */
	private String letterId;
	private LetterBean letterBean;
	private List<ParamBean> letterParams;
    private String recipientId;
    private String senderId;
	private ProfileBean sender;
	private ProfileBean recipient;
    private String query;
    private String categId;
	private DatabaseHelper databaseHelper;
	private AssetManager assetManager;

    private LetterMenuHandler letterMenuHandler;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_letter_detail);

        // Colours the bottom split action bar, where the menu actions can appear on narrow
        // screens.
        this.getActionBar().setSplitBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.orange)));

        Resources res = getResources();
        assetManager = getAssets();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Built before the menu exists, so the handler is ready by the time onOptionsItemSelected
        // can run.
        letterMenuHandler = new LetterMenuHandler(assetManager, sharedPreferences, res);
		databaseHelper = new DatabaseHelper(getApplicationContext());

        // Each extra is null when the caller did not supply it, and the lookups below are skipped
        // for those.
        letterId = getIntent().getStringExtra(ArgConstants.ARG_LETTER_ID);
        categId = getIntent().getStringExtra(ArgConstants.ARG_CATEG_ID);
        senderId = getIntent().getStringExtra(ArgConstants.ARG_SENDER_ID);
        recipientId = getIntent().getStringExtra(ArgConstants.ARG_RECIPIENT_ID);
        query = getIntent().getStringExtra(ArgConstants.ARG_SEARCH_QUERY);

        // With no letter id, letterBean and letterParams stay null, and null sender or recipient
        // profiles reach the menu handlers as they are.
        if (letterId != null) {
			// The string id is parsed with Integer.valueOf, so "12" loads letter 12. The same id
			// also loads the parameter list on the next line.
			letterBean = databaseHelper.getLetterById(Integer.valueOf(letterId));
			letterParams = databaseHelper.getLetterParams(Integer.valueOf(letterId));
		}
        if (senderId != null) {
            sender = databaseHelper.getProfile(Integer.valueOf(senderId));
        }
        if (recipientId != null) {
            recipient = databaseHelper.getProfile(Integer.valueOf(recipientId));
        }

        // savedInstanceState is non-null when there is fragment state
		// saved from previous configurations of this activity
		// (e.g. when rotating the screen from portrait to landscape).
		// In this case, the fragment will automatically be re-added
		// to its container so we don't need to manually add it.
		if (savedInstanceState == null) {
			// Create the detail fragment and add it to the activity
			// using a fragment transaction.
			Bundle arguments = new Bundle();
			// The fragment gets the raw ids rather than the loaded beans and loads its own copies
			// from the database.
			arguments.putString(ArgConstants.ARG_CATEG_ID, categId);
			arguments.putString(ArgConstants.ARG_LETTER_ID, letterId);
			arguments.putString(ArgConstants.ARG_SENDER_ID, senderId);
			arguments.putString(ArgConstants.ARG_RECIPIENT_ID, recipientId);
            arguments.putString(ArgConstants.ARG_SEARCH_QUERY, query);
			LetterFragment fragment = new LetterFragment();
			fragment.setArguments(arguments);
			getFragmentManager().beginTransaction().add(R.id.letter_detail_container, fragment).commit();
		}
	}

	/**
	 * Returns the profile loaded in onCreate, or null when the intent carried no sender id.
	 */
	public ProfileBean getSender() {
		return sender;
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

	    // Inflate the menu, this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.menu_letter, menu);
	   
	    // The search widget is tied to this activity's searchable configuration through its
	    // component name, so a submitted query goes to the search activity declared for it.
	    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	    SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
	    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

	    searchView.setIconifiedByDefault(true);
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Stays false for unknown item ids so the framework can offer them to other handlers.
        boolean result = false;

    	switch (item.getItemId()) {
    	case android.R.id.home:
    		// This ID represents the Home or Up button. Use NavUtils to allow users
				// to navigate up one level in the application structure.
                Intent upIntent = new Intent(this, ParamsActivity.class);
				// The return target is chosen in order: the params screen by default, the letter
				// list when the type is "n", and the search results whenever a query exists. For
				// example, a type "n" letter opened from a search for "rent" returns to
				// SearchableLetter.
				if ("n".equals(letterBean.getType())) {
					upIntent = new Intent(this, LettersListDetailActivity.class);
				}
				if (query != null) {
		            upIntent = new Intent(this, SearchableLetter.class);
		            upIntent.putExtra(ArgConstants.ARG_SEARCH_QUERY, query);
		            upIntent.setAction(Intent.ACTION_SEARCH);
		            // With a query, the search screen is started here, and the same intent is then
		            // also given to navigateUpTo below.
		            this.startActivity(upIntent);
		            overridePendingTransition(R.anim.open_main, R.anim.close_next);
		        }
				// Both ids go on whichever intent was chosen so the target screen can restore its
				// category and letter.
				upIntent.putExtra(ArgConstants.ARG_CATEG_ID, categId);
				upIntent.putExtra(ArgConstants.ARG_LETTER_ID, letterId);
				NavUtils.navigateUpTo(this, upIntent);
	    		overridePendingTransition(R.anim.open_main, R.anim.close_next);
                result = true;
	    		break;
			case R.id.menu_email:
                // Every menu action gets the beans loaded in onCreate, not fresh copies.
                letterMenuHandler.handleEmailLetter(this, letterBean, letterParams, sender, recipient);
                result = true;
				break;
			case R.id.menu_copy_clipboard:
                letterMenuHandler.handleCopyClipboard(this, letterBean, letterParams, sender, recipient);
                result = true;
				break;
	
			case R.id.menu_print:
                letterMenuHandler.handlePrintLetter(this, letterBean, letterParams, sender, recipient);
                result = true;
				break;
			
			case R.id.menu_download:
                letterMenuHandler.handleDownloadLetter(this, letterBean, letterParams, sender, recipient);
                result = true;
				break;
				
			case R.id.menu_share:
                letterMenuHandler.handleShareLetter(this, letterBean, letterParams, sender, recipient);
                result = true;
				break;

    	}
    	
		return result;
	}

    @Override
    public void onBackPressed() {
        // Back repeats the Up-button target choice instead of popping the back stack, and
        // super.onBackPressed is never called.
        Intent upIntent = new Intent(this, ParamsActivity.class);
        if ("n".equals(letterBean.getType())) {
            upIntent = new Intent(this, LettersListDetailActivity.class);
        }
        if (query != null) {
            upIntent = new Intent(this, SearchableLetter.class);
            upIntent.putExtra(ArgConstants.ARG_SEARCH_QUERY, query);
            upIntent.setAction(Intent.ACTION_SEARCH);
            this.startActivity(upIntent);
            overridePendingTransition(R.anim.open_main, R.anim.close_next);
        }
        upIntent.putExtra(ArgConstants.ARG_CATEG_ID, categId);
        upIntent.putExtra(ArgConstants.ARG_LETTER_ID, letterId);
        NavUtils.navigateUpTo(this, upIntent);
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public void onStart() {
        super.onStart();

        EasyLettersApplication application = (EasyLettersApplication) getApplication();
        // The returned tracker is not kept.
        application.getTracker();

        // Paired with reportActivityStop in onStop so each visible period of the screen is
        // reported once.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop the analytics tracking
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}
