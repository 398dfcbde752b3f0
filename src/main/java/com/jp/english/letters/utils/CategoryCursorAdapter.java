/*
 * Binds category rows from a Cursor to categ_row views. Each row shows the category name, its
 * upper-cased initial in a RoundedLetterView, an icon chosen by the row's _id, and an envelope
 * drawable beside the count field. newView inflates the row and caches its child views, the
 * preferred text size and the envelope drawable in a ViewHolder stored as the view tag. bindView
 * then fetches that holder from the tag for each row it fills.
 */
package com.jp.english.letters.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.jp.english.letters.R;

public class CategoryCursorAdapter extends SimpleCursorAdapter
{
	private Context myContext;
	private SharedPreferences sharedPreferences;

	public CategoryCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flag)
	{
		super(context, layout, c, from, to, 0);
		this.myContext = context;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(myContext);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		View v;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		v = inflater.inflate(R.layout.categ_row, parent, false);
		ViewHolder holder = new ViewHolder();
		holder.categName = (TextView) v.findViewById(R.id.categ_name);
		holder.letterView = (RoundedLetterView) v.findViewById(R.id.rlv_categ_view);
		// The preference is stored as a string and parsed to float here, so a non-numeric value
		// throws NumberFormatException. It is read only when a row is inflated, so recycled rows
		// keep the size read when they were created.
		String categTextSize = sharedPreferences.getString("param_cat_textsize", context.getString(R.string.cat_textsize_default));
		holder.textSize = Float.parseFloat(categTextSize);
		holder.categCount = (TextView) v.findViewById(R.id.categ_count);
		Drawable d = Utils.getEnvelopeDrawable(context.getResources());
		holder.envelopeDrawable = d;
		holder.imageViewCateg = (ImageView) v.findViewById(R.id.img_categ);
		v.setTag(holder);
		return v;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		// Runs the from/to column mapping first, then the custom fields below are filled from the
		// cached holder.
		super.bindView(view, context, cursor);
		ViewHolder holder = (ViewHolder) view.getTag();
		// The column name comes from a string resource. getColumnIndexOrThrow throws
		// IllegalArgumentException if the cursor lacks that column, and an empty name makes
		// substring(0, 1) throw.
		String categName = cursor.getString(cursor.getColumnIndexOrThrow(context.getString(R.string.categ_name_column)));
		holder.categName.setText(categName);
		holder.categName.setTextSize(holder.textSize);
		holder.letterView.setTitleText(categName.substring(0, 1).toUpperCase());
		int columnId = cursor.getColumnIndexOrThrow("_id");
		int id = cursor.getInt(columnId);
		// The icon is picked by _id; for example, 3 selects ic_application, and ids with no branch
		// in getLabelDrawable get the envelope.
		Drawable d = Utils.getLabelDrawable(id, context.getResources());
		holder.imageViewCateg.setImageDrawable(d);
		holder.categCount.setCompoundDrawablesWithIntrinsicBounds(null, null, holder.envelopeDrawable, null);
	}

	public static class ViewHolder
	{
		TextView categName;
		TextView categCount;
		RoundedLetterView letterView;
		ImageView imageViewCateg;
		float textSize;
		Drawable envelopeDrawable;
	}
}
