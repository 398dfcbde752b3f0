/*
 * Defines the shared string keys for the intent extras and fragment arguments that carry letter,
 * category, sender, recipient, profile and search values between screens, plus package names,
 * store link prefixes and store codes.
 */
package com.jp.english.letters;

public class ArgConstants {
	
	public static final String ARG_LETTER_ID = "letter_id";
	public static final String ARG_SENDER_ID = "sender_id";
	public static final String ARG_RECIPIENT_ID = "recipient_id";
	public static final String ARG_PARAM_ID = "param_id";
	public static final String ARG_SEARCH_QUERY = "query";
	public static final String ARG_PROFILE_ID = "profile_id";
	/**
	 * The key text differs from the constant's name, so senders and readers must both use this
	 * constant rather than a literal.
	 */
	public static final String ARG_CATEG_ID = "arg_id";

	// mail to
	public static final String FEEDBACK_EMAIL = "feedback@mailbox.example";
	
	// Apps version
	public static final String APP_PNAME = "com.jp.english.letters";
	public static final String PAID_APP_PNAME = "com.jp.easyletterspro";
	
	public static final String GOOGLE_PLAY_URL = "market://details?id=";
	public static final String SAMSUNG_APPS_URL = "samsungapps://ProductDetail/";
    public static final String AMAZON_APPS_URL = "http://www.amazon.com/gp/mas/dl/android?p=";
    
    public static final int GOOGLE_PLAY = 0;
    public static final int SAMSUNG = 1;
    public static final int AMAZON = 2;
    /**
     * BUILT_FOR picks one of the store codes 0 to 2, and NONE, 3, lies outside them.
     */
    public static final int BUILT_FOR = GOOGLE_PLAY;

    public static final int NONE = 3;

}
