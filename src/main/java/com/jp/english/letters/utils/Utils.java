/*
 * Static helpers used by the list adapters: a network-presence check, English ordinal suffixes for
 * a day number, first-letter capitalisation, and lookups that turn a category id or a letter's
 * text length into a drawable. No method keeps state, and each drawable helper calls
 * Resources.getDrawable every time it is invoked.
 */
package com.jp.english.letters.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jp.english.letters.R;
import com.jp.english.letters.db.ParamBean;

public class Utils
{
	public static final String SYSDATE = "sysdate";
	public static final String LETTER_DATE = "letter_date";

	public static boolean isNetworkAvailable(ConnectivityManager connectivityManager)
	{
		// True exactly when the manager reports some active network, whatever that network's
		// connection state is.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetworkInfo != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static String manageDayParam(ParamBean dayParam)
	{
		String ret;
		// The parameter value must be a numeric string, since Integer.valueOf throws
		// NumberFormatException on anything else. The default branch appends the suffix to the
		// original string, not to the parsed int.
		switch (Integer.valueOf(dayParam.getParamValue()))
		{
			// Only 1, 21 and 31 take "st", 2 and 22 take "nd", and 3 and 23 take "rd". Everything
			// else falls to "th", including 11, 12 and 13; for example, "12" gives "12th" and "22"
			// gives "22nd".
			case 1:
				ret = "1st";
				break;
			case 21:
				ret = "21st";
				break;
			case 31:
				ret = "31st";
				break;
			case 2:
				ret = "2nd";
				break;
			case 22:
				ret = "22nd";
				break;
			case 3:
				ret = "3rd";
				break;
			case 23:
				ret = "23rd";
				break;
			default:
				ret = dayParam.getParamValue() + "th";
				break;
		}
		return ret;
	}

	public static String capitalize(String s)
	{
		String ret = "";
		// An empty string returns "", and a null argument throws NullPointerException. Only the
		// first character is upper-cased; for example, "dear sir" gives "Dear sir".
		if (s.length() > 0)
		{
			StringBuilder sb = new StringBuilder(s);
			sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));

			ret = sb.toString();
		}

		return ret;
	}

	public static Drawable getLabelDrawable(int id, Resources resources)
	{
		// Each branch tests one fixed category id; for example, 0 gives ic_favorites. Ids with no
		// branch, such as 9, 12, 23 and 41, and any id below 0 or above 45, fall through to
		// ic_envelope.
		Drawable drawable = null;

		if (id == 0)
		{
			drawable = resources.getDrawable(R.drawable.ic_favorites);
		}
		else if (id == 1)
		{
			drawable = resources.getDrawable(R.drawable.ic_reservation);
		}
		else if (id == 2)
		{
			drawable = resources.getDrawable(R.drawable.ic_briefcase_icon);
		}
		else if (id == 3)
		{
			drawable = resources.getDrawable(R.drawable.ic_application);
		}
		else if (id == 4)
		{
			drawable = resources.getDrawable(R.drawable.ic_cancel);
		}
		else if (id == 5)
		{
			drawable = resources.getDrawable(R.drawable.ic_cover_letter);
		}
		else if (id == 6)
		{
			drawable = resources.getDrawable(R.drawable.ic_apology);
		}
		else if (id == 7)
		{
			drawable = resources.getDrawable(R.drawable.ic_complaint);
		}
		else if (id == 8)
		{
			drawable = resources.getDrawable(R.drawable.ic_charity);
		}
		else if (id == 10)
		{
			drawable = resources.getDrawable(R.drawable.ic_sales);
		}
		else if (id == 11)
		{
			drawable = resources.getDrawable(R.drawable.ic_goodwill);
		}
		else if (id == 13)
		{
			drawable = resources.getDrawable(R.drawable.ic_ad_agency);
		}
		else if (id == 14)
		{
			drawable = resources.getDrawable(R.drawable.ic_advertising);
		}
		else if (id == 15)
		{
			drawable = resources.getDrawable(R.drawable.ic_announcement);
		}
		else if (id == 16)
		{
			drawable = resources.getDrawable(R.drawable.ic_communication);
		}
		else if (id == 17)
		{
			drawable = resources.getDrawable(R.drawable.ic_community);
		}
		else if (id == 18)
		{
			drawable = resources.getDrawable(R.drawable.ic_collection);
		}
		else if (id == 19)
		{
			drawable = resources.getDrawable(R.drawable.ic_customer_affairs);
		}
		else if (id == 20)
		{
			drawable = resources.getDrawable(R.drawable.ic_proposals);
		}
		else if (id == 21)
		{
			drawable = resources.getDrawable(R.drawable.ic_prospect);
		}
		else if (id == 22)
		{
			drawable = resources.getDrawable(R.drawable.ic_public_relations);
		}
		else if (id == 24)
		{
			drawable = resources.getDrawable(R.drawable.ic_discipline);
		}
		else if (id == 25)
		{
			drawable = resources.getDrawable(R.drawable.ic_employee_dev);
		}
		else if (id == 26)
		{
			drawable = resources.getDrawable(R.drawable.ic_human_relations_from_sub);
		}
		else if (id == 27)
		{
			drawable = resources.getDrawable(R.drawable.ic_human_relations_to_sub);
		}
		else if (id == 28)
		{
			drawable = resources.getDrawable(R.drawable.ic_promotional);
		}
		else if (id == 29)
		{
			drawable = resources.getDrawable(R.drawable.ic_internal);
		}
		else if (id == 30)
		{
			drawable = resources.getDrawable(R.drawable.ic_job_offer);
		}
		else if (id == 31)
		{
			drawable = resources.getDrawable(R.drawable.ic_legal);
		}
		else if (id == 32)
		{
			drawable = resources.getDrawable(R.drawable.ic_personal_issues);
		}
		else if (id == 33)
		{
			drawable = resources.getDrawable(R.drawable.ic_professional_relations);
		}
		else if (id == 34)
		{
			drawable = resources.getDrawable(R.drawable.ic_management);
		}
		else if (id == 35)
		{
			drawable = resources.getDrawable(R.drawable.ic_notice);
		}
		else if (id == 36)
		{
			drawable = resources.getDrawable(R.drawable.ic_consumer);
		}
		else if (id == 37)
		{
			drawable = resources.getDrawable(R.drawable.ic_government);
		}
		else if (id == 38)
		{
			drawable = resources.getDrawable(R.drawable.ic_thank_you);
		}
		else if (id == 39)
		{
			drawable = resources.getDrawable(R.drawable.ic_heart);
		}
		else if (id == 40)
		{
			drawable = resources.getDrawable(R.drawable.ic_social_event);
		}
		else if (id == 42)
		{
			drawable = resources.getDrawable(R.drawable.ic_referral);
		}
		else if (id == 43)
		{
			drawable = resources.getDrawable(R.drawable.ic_invitation);
		}
		else if (id == 44)
		{
			drawable = resources.getDrawable(R.drawable.ic_refusal);
		}
		else if (id == 45)
		{
			drawable = resources.getDrawable(R.drawable.ic_resignation);
		}
		else
		{
			drawable = resources.getDrawable(R.drawable.ic_envelope);
		}
		return drawable;
	}

	public static Drawable getEnvelopeDrawable(Resources resources)
	{
		// This is the same ic_envelope resource that getLabelDrawable returns as its fallback.
		final Drawable drawable = resources.getDrawable(R.drawable.ic_envelope);
		return drawable;
	}

	public static Drawable getOpenEnvelopeDrawable(Resources resources)
	{
		final Drawable drawable = resources.getDrawable(R.drawable.ic_open_envelope);
		return drawable;
	}

	public static Drawable getLettersLength(String letterDescription, Resources resources)
	{
		Drawable lettersLength;
		// Buckets by character count with inclusive upper bounds: up to 600 is short, 601 to 1400
		// is medium, and 1401 or more is long. A null text throws NullPointerException.
		if (letterDescription.length() <= 600)
		{
			lettersLength = resources.getDrawable(R.drawable.ic_short_icon);
		}
		else if (letterDescription.length() > 600 && letterDescription.length() <= 1400)
		{
			lettersLength = resources.getDrawable(R.drawable.ic_medium_icon);
		}
		else
		{
			lettersLength = resources.getDrawable(R.drawable.ic_long_icon);
		}
		return lettersLength;
	}
}
