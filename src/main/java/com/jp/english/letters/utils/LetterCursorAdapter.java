/*
 * Binds letter rows to letter_row views and lets the user toggle a favourite per row through a
 * star CheckBox backed by DatabaseHelper. newView inflates the row and caches its child views and
 * three drawables in a ViewHolder tag. bindView fills the name and initial, then calls the create*
 * helpers for the type icon, favourite state and length icon. A star click writes to the database
 * and shows a toast. It then refreshes the favourites count when the context is a
 * CategoryListActivity and calls the abstract reloadListView that a subclass supplies.
 */
package com.jp.english.letters.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.jp.english.letters.R;
import com.jp.english.letters.categories.CategoryListActivity;
import com.jp.english.letters.db.DatabaseHelper;

import java.util.List;

public abstract class LetterCursorAdapter extends SimpleCursorAdapter
{
	/**
	 * Created in the constructor. It is used both to read the favourite ids on bind and to write
	 * them on click.
	 */
	private DatabaseHelper databaseHelper;
	/**
	 * The constructor's context, kept for toasts, resources and the Activity cast in
	 * updateFavoritesCount. The context parameters of newView and bindView shadow it.
	 */
	private Context context;

	public LetterCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags)
	{
		super(context, layout, c, from, to, flags);
		this.databaseHelper = new DatabaseHelper(context);
		this.context = context;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		View view;
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.letter_row, parent, false);

		ViewHolder holder = new ViewHolder();
		holder.imageViewLetter = (ImageView) view.findViewById(R.id.img_letter);
		holder.letterView = (RoundedLetterView) view.findViewById(R.id.rlv_name_view);
		holder.letterName = (TextView) view.findViewById(R.id.letter_name);
		holder.letterTypeImg = (ImageView) view.findViewById(R.id.letter_type_img);
		holder.favoritesCheckBox = (CheckBox) view.findViewById(R.id.btn_star);
		holder.letterLengthImageView = (ImageView) view.findViewById(R.id.letter_length_img);
		holder.envelopeDrawable = Utils.getEnvelopeDrawable(context.getResources());
		holder.editableDrawable = context.getResources().getDrawable(R.drawable.ic_editable);
		holder.uneditableDrawable = context.getResources().getDrawable(R.drawable.ic_uneditable);
		view.setTag(holder);
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		super.bindView(view, context, cursor);
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.imageViewLetter.setImageDrawable(holder.envelopeDrawable);
		String letterName = cursor.getString(cursor.getColumnIndex("name"));
		// An empty name makes substring(0, 1) throw StringIndexOutOfBoundsException.
		holder.letterView.setTitleText(letterName.substring(0, 1).toUpperCase());
		holder.letterName.setText(letterName);
		createLetterTypeImage(cursor, holder);
		// The favourite list is read from the database on each bind, so a row reflects changes
		// made from any other row as soon as it is rebound.
		List<Integer> allFavorites = databaseHelper.getAllFavorites();
		createFavoritesCheckbox(allFavorites, cursor, holder);
		createLetterLengthImage(cursor, holder);
	}

	public void createLetterTypeImage(Cursor cursor, ViewHolder holder)
	{
		String letterType = cursor.getString(cursor.getColumnIndex("type"));
		// Only the exact value "e" gets the editable icon; any other value, including null, gets
		// the uneditable one.
		if ("e".equals(letterType))
		{
			holder.letterTypeImg.setImageDrawable(holder.editableDrawable);
		}
		else
		{
			holder.letterTypeImg.setImageDrawable(holder.uneditableDrawable);
		}
	}

	public void createLetterLengthImage(Cursor cursor, ViewHolder holder)
	{
		String letterDescription = cursor.getString(cursor.getColumnIndex("content"));
		// The length icon comes from the character count of the "content" column, bucketed by the
		// 600 and 1400 limits in Utils.getLettersLength.
		Drawable lengthDrawable = Utils.getLettersLength(letterDescription, this.context.getResources());
		holder.letterLengthImageView.setImageDrawable(lengthDrawable);
	}

	public void createFavoritesCheckbox(List<Integer> allFavorites, Cursor cursor, final ViewHolder holder)
	{
		// Declared final so the click listener captures this row's id. The listener is replaced on
		// each bind, so a recycled view does not keep a previous row's id.
		final int letterId = cursor.getInt(cursor.getColumnIndex("_id"));
		if (allFavorites.contains(letterId))
		{
			holder.favoritesCheckBox.setChecked(true);
		}
		else
		{
			holder.favoritesCheckBox.setChecked(false);
		}
		// A click listener is used instead of a checked-change listener, so the setChecked calls
		// above restore state without triggering database writes.
		holder.favoritesCheckBox.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// A CheckBox toggles itself before delivering the click, so isChecked is already
				// the new state: checked means the user just starred the letter.
				if (holder.favoritesCheckBox.isChecked())
				{
					databaseHelper.insertFavorite(letterId);
					Toast.makeText(context, context.getResources().getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
				}
				else
				{
					databaseHelper.removeFavorite(letterId);
					Toast.makeText(context, context.getResources().getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
				}
				// Both refreshes run after the database write, so the count and the reloaded list
				// see the new favourite state.
				updateFavoritesCount();
				reloadListView();
			}
		});
	}

	public void updateFavoritesCount()
	{
		// Requires the adapter to have been built with an Activity context; any other Context
		// makes this cast throw ClassCastException. Activities other than CategoryListActivity
		// skip the count refresh.
		Activity myActivity = (Activity) context;
		if (myActivity instanceof CategoryListActivity)
		{
			final CategoryListActivity categoryListActivity = (CategoryListActivity) myActivity;
			categoryListActivity.updateFavCount();
		}
	}

	/**
	 * Called after each favourite toggle; subclasses decide how the list is refreshed.
	 */
	public abstract void reloadListView();

	public static class ViewHolder
	{
		public ImageView imageViewLetter;
		public RoundedLetterView letterView;
		public TextView letterName;
		public ImageView letterTypeImg;
		public CheckBox favoritesCheckBox;
		public ImageView letterLengthImageView;
		public Drawable editableDrawable;
		public Drawable uneditableDrawable;
		public Drawable envelopeDrawable;
	}
}
