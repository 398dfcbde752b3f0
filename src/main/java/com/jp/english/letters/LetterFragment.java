/*
 * Renders one letter. onCreate builds the database helper, preferences, HTML renderer and menu
 * handler. onCreateView inflates the layout, requests an ad and reads the ids from the fragment
 * arguments. It then fills the header views (name and category initials, label image) and wires
 * the favourite star. Finally it loads the sender, recipient and query and calls writeLetter,
 * which fills the HTML template and shows it in a WebView. writeLetter must come last because it
 * reads every field set before it.
 */
package com.jp.english.letters;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jp.english.letters.db.CategoryBean;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.db.LetterBean;
import com.jp.english.letters.db.ParamBean;
import com.jp.english.letters.db.ProfileBean;
import com.jp.english.letters.renderer.LetterAndroidRenderer;
import com.jp.english.letters.utils.RoundedLetterView;
import com.jp.english.letters.utils.Utils;

import java.util.List;

/**
 * A fragment representing a single Letter detail screen, contained in a
 * {@link com.jp.english.letters.LetterActivity}.
 */
public class LetterFragment extends Fragment {

	/**
	 * Set in onCreateView from the arguments, then read by writeLetter and by the long-click
	 * listener.
	 */
	private ProfileBean sender;
	private ProfileBean recipient;
	private String letterId;
	private LetterBean letterBean;
	private List<ParamBean> letterParams;
    private DatabaseHelper databaseHelper;
    private LetterAndroidRenderer letterEngine;
	private SharedPreferences sharedPreferences;
	private String query;
	private View rootView;

    private LetterMenuHandler letterMenuHandler;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Resources res = getResources();
        AssetManager assetManager = getActivity().getAssets();

        databaseHelper = new DatabaseHelper(getActivity().getApplicationContext());
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // The renderer and the menu handler share the same assets, preferences and resources, so
        // the screen text and the copied text are built from the same settings.
        letterEngine = new LetterAndroidRenderer(assetManager, sharedPreferences, res);
        letterMenuHandler = new LetterMenuHandler(assetManager, sharedPreferences, res);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.letter_main, container, false);

        AdView adView = (AdView)rootView.findViewById(R.id.adViewList);
        // The ad view may be missing from the layout, so the null check lets the layout leave it
        // out.
        if(adView != null){
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
       }

		// Everything in this block needs a letter id; without one letterBean stays null and
		// writeLetter fails.
		if (getArguments().getString(ArgConstants.ARG_LETTER_ID) != null) {
			letterId = getArguments().getString(ArgConstants.ARG_LETTER_ID);

            letterBean = databaseHelper.getLetterById(Integer.valueOf(letterId));

            RoundedLetterView letterNameView = (RoundedLetterView)rootView.findViewById(R.id.rlv_name_view);
            // Uses the first character, upper-cased, as the initial, for example "invitation"
            // becomes "I". An empty name throws StringIndexOutOfBoundsException.
            letterNameView.setTitleText(letterBean.getName().substring(0,1).toUpperCase());

            Drawable d = Utils.getOpenEnvelopeDrawable(getResources());
            ImageView imageView = (ImageView)rootView.findViewById(R.id.img_letter_open);
            imageView.setImageDrawable(d);

            TextView letterName = (TextView)rootView.findViewById(R.id.letter_name);
            letterName.setText(letterBean.getName());
			
			letterParams = databaseHelper.getLetterParams(Integer.valueOf(letterId));
			
			// The category is found through the letter's catId, and its name fills both the text
			// label and the initial badge.
			CategoryBean categoryBean = databaseHelper.getCategoryById(letterBean.getCatId());
			TextView letterCategView = (TextView)rootView.findViewById(R.id.letter_categ);
			letterCategView.setText(categoryBean.getCategName());

            d = Utils.getLabelDrawable(letterBean.getCatId(), getResources());
            imageView = (ImageView)rootView.findViewById(R.id.img_categ);
            imageView.setImageDrawable(d);

            RoundedLetterView categNameView = (RoundedLetterView)rootView.findViewById(R.id.rlv_categ_view);
            categNameView.setTitleText(categoryBean.getCategName().substring(0,1).toUpperCase());

			final CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.btn_star);
            List<Integer> favorites = databaseHelper.getAllFavorites();
            // The star starts checked only when the letter's id is in the stored favourites.
            if (favorites.contains(letterBean.getId())) {
            	checkBox.setChecked(true);
            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler runs after the checkbox has flipped, so isChecked gives
                    // the new state: checked inserts the favourite and unchecked removes it.
                    if (checkBox.isChecked()) {
                        databaseHelper.insertFavorite(letterBean.getId());
                        Toast.makeText(getActivity(), getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
                    } else {
                        databaseHelper.removeFavorite(letterBean.getId());
                        Toast.makeText(getActivity(), getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
                    }
                }
            });
		}
		
		
		// Sender and recipient are optional. Without an id they stay null and go to the renderer
		// as null.
		if (getArguments().getString(ArgConstants.ARG_SENDER_ID) != null) {
			String senderId = getArguments().getString(ArgConstants.ARG_SENDER_ID);
			sender = databaseHelper.getProfile(Integer.valueOf(senderId));
		}
			
		if (getArguments().getString(ArgConstants.ARG_RECIPIENT_ID) != null) {
			String recipientId = getArguments().getString(ArgConstants.ARG_RECIPIENT_ID);
			recipient = databaseHelper.getProfile(Integer.valueOf(recipientId));
		}
			
		// May be null when the letter was not opened from a search.
		query = getArguments().getString(ArgConstants.ARG_SEARCH_QUERY);
		
		writeLetter(rootView);

		return rootView;
	}

	
	private void writeLetter(View rootView) {

		// Turns the stored two-character sequence backslash-n into HTML breaks, e.g. "Dear\nSir"
		// becomes "Dear<br>Sir".
		String html = letterBean.getLetterContent().replace("\\n", "<br>");
		
		// true marks the sender's fields and false the recipient's. Profiles are filled first,
		// then letter parameters, then search handling.
		html = letterEngine.manageProfile(html, sender, true);
		html = letterEngine.manageProfile(html, recipient, false);
		html = letterEngine.manageParams(html, letterParams);
		html = letterEngine.manageSearch(html, query);

		WebView letterContent = (WebView) rootView.findViewById(R.id.letter_content);
		// loadDataWithBaseURL takes the HTML as it is, so %, # and ? in the text stay; it is read as UTF-8.
		letterContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        // The listener returns false, so the WebView still gets the long press after the copy.
        letterContent.setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The copy on long press is on unless the "long_click_copy" preference is set to
                // false.
                boolean isLongClickCopy = sharedPreferences.getBoolean("long_click_copy", true);
                if (isLongClickCopy) {
                    letterMenuHandler.handleCopyClipboard(getActivity(), letterBean, letterParams, sender, recipient);
                }
                return false;
            }
        });

		// The size is stored as a string and parsed as an int, so "16" sets a 16-point default
		// font and a non-numeric value throws NumberFormatException.
		String textSize = sharedPreferences.getString("param_textsize", getString(R.string.textsize_default));
		
        WebSettings webSettings = letterContent.getSettings();
        webSettings.setDefaultFontSize(Integer.parseInt(textSize));

		// Turns on pinch zoom but hides the on-screen zoom buttons.
		letterContent.getSettings().setBuiltInZoomControls(true);
		letterContent.getSettings().setDisplayZoomControls(false);
	}

}
