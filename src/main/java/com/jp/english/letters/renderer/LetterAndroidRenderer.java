package com.jp.english.letters.renderer;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.jp.english.letters.ParamsFragment;
import com.jp.english.letters.R;
import com.jp.english.letters.db.DatabaseHelper;
import com.jp.english.letters.db.ParamBean;
import com.jp.english.letters.db.ProfileBean;
import com.jp.english.letters.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills a letter's placeholders on the device: {sender_<column>} and {recipient_<column>} from the
 * profiles, {<param_code>} from the params in the form their type asks, and {letter_date} with
 * today. The same values are what LetterDocmosisRenderer sends to the render service.
 */
public class LetterAndroidRenderer {

	/**
	 * The order must match the fields array in getProfileValues; key i takes value i.
	 */
	private static final String[] PROFILE_COLUMNS = { DatabaseHelper.PROFILE_FIRST_NAME, DatabaseHelper.PROFILE_LAST_NAME,
			DatabaseHelper.PROFILE_ADDRESS, DatabaseHelper.PROFILE_CITY, DatabaseHelper.PROFILE_STATE, DatabaseHelper.PROFILE_ZIP,
			DatabaseHelper.PROFILE_PHONE, DatabaseHelper.PROFILE_EMAIL };

	private SharedPreferences sharedPreferences;
	private Resources resources;

	public LetterAndroidRenderer(AssetManager assetManager, SharedPreferences sharedPreferences, Resources resources) {
		this.sharedPreferences = sharedPreferences;
		this.resources = resources;
	}

	/**
	 * A null profile leaves its placeholders as they are.
	 */
	public String manageProfile(String html, ProfileBean profile, boolean isSender) {
		return fill(html, getProfileValues(profile, isSender));
	}

	public String manageParams(String html, List<ParamBean> params) {
		return fill(html, getParamValues(params));
	}

	/**
	 * Marks each word of the query where it shows in the text, never inside a tag; a null or blank
	 * query leaves the HTML as it is.
	 */
	public String manageSearch(String html, String query) {
		if (query == null || query.trim().length() == 0) {
			return html;
		}
		String color = sharedPreferences.getString("param_search_color", resources.getString(R.string.cat_search_color_default));
		// Each word is quoted, so characters like . or * match literally; "due date" marks "due",
		// then "date".
		for (String word : query.trim().split("\\s+")) {
			// The lookahead skips a match followed by a '>' before any '<', that is inside a tag.
			Matcher matcher = Pattern.compile("(" + Pattern.quote(word) + ")(?![^<]*>)", Pattern.CASE_INSENSITIVE).matcher(html);
			// quoteReplacement stops a $ or backslash in the colour from being read as a group
			// reference.
			html = matcher.replaceAll("<span style=\"background-color:" + Matcher.quoteReplacement(color) + "\">$1</span>");
		}
		return html;
	}

	/**
	 * The letter as plain text: the same replacements as the screen, with the stored "\n" pairs
	 * turned into line breaks.
	 */
	public String getPlainLetter(String content, ProfileBean sender, ProfileBean recipient, List<ParamBean> params) {
		// Replaces the two characters backslash and n, not a real newline.
		return fill(content, getValues(sender, recipient, params)).replace("\\n", "\n");
	}

	/**
	 * Every placeholder key with the value the letter shows, e.g. "sender_first_name" or a param
	 * code.
	 */
	public Map<String, String> getValues(ProfileBean sender, ProfileBean recipient, List<ParamBean> params) {
		// putAll overwrites equal keys, so a param whose code equals a profile key wins.
		Map<String, String> values = getProfileValues(sender, true);
		values.putAll(getProfileValues(recipient, false));
		values.putAll(getParamValues(params));
		return values;
	}

	private Map<String, String> getProfileValues(ProfileBean profile, boolean isSender) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		if (profile != null) {
			String prefix = isSender ? "sender_" : "recipient_";
			String[] fields = { profile.getFirstName(), profile.getLastName(), profile.getAddress(), profile.getCity(),
					profile.getState(), profile.getZip(), profile.getPhone(), profile.getEmail() };
			for (int i = 0; i < PROFILE_COLUMNS.length; i++) {
				// A null field becomes empty, since String.replace throws on a null replacement.
				values.put(prefix + PROFILE_COLUMNS[i], fields[i] == null ? "" : fields[i]);
			}
		}
		return values;
	}

	private Map<String, String> getParamValues(List<ParamBean> params) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		DateFormat longDate = DateFormat.getDateInstance(DateFormat.LONG, resources.getConfiguration().locale);
		// Put first, so a param with the same code replaces today's date.
		values.put(Utils.LETTER_DATE, longDate.format(new Date()));
		if (params != null) {
			for (ParamBean param : params) {
				values.put(param.getParamCode(), formatParam(param, longDate));
			}
		}
		return values;
	}

	private String formatParam(ParamBean param, DateFormat longDate) {
		String value = param.getParamValue() == null ? "" : param.getParamValue();
		String type = param.getParamType();
		try {
			if (ParamsFragment.PARAM_TYPE_AMOUNT.equals(type)) {
				// The currency is prefixed with no space, e.g. "$" and "120" give "$120".
				return sharedPreferences.getString("param_currency", resources.getString(R.string.currency_default)) + value;
			}
			if (ParamsFragment.PARAM_TYPE_DATE.equals(type)) {
				// Parsed with Locale.US so the stored digits read the same on every device; the
				// output follows the device locale.
				Date date = Utils.SYSDATE.equals(value) ? new Date() : new SimpleDateFormat("yyyy/MM/dd", Locale.US).parse(value);
				return longDate.format(date);
			}
			if (ParamsFragment.PARAM_TYPE_DAY.equals(type)) {
				return Utils.manageDayParam(param);
			}
			if (ParamsFragment.PARAM_TYPE_HOUR.equals(type)) {
				// Pads the minutes: a stored "9:5" shows as "9:05".
				return new SimpleDateFormat("H:mm", Locale.US).format(new SimpleDateFormat("H:m", Locale.US).parse(value));
			}
		} catch (ParseException e) {
			// A date or hour not in its stored form is shown as stored.
		}
		return value;
	}

	/**
	 * Placeholders with no key in the map stay in the text.
	 */
	private static String fill(String text, Map<String, String> values) {
		for (Map.Entry<String, String> entry : values.entrySet()) {
			// A plain replace, not a regex, so braces and $ in values are copied as they are;
			// entries apply in map order.
			text = text.replace("{" + entry.getKey() + "}", entry.getValue());
		}
		return text;
	}
}
