/*
 * Shows two spinners of profiles for sender and recipient, plus a list of the letter's parameters,
 * each filled by its own SQLiteCursorLoader over the DatabaseHelper. Tapping a parameter opens a
 * dialog whose editor depends on the row's param_type. Pressing OK writes the value with
 * updateParam and restarts the parameter loader. In two-pane mode, once both profiles are chosen,
 * each change asks the hosting ParamsActivity to redraw the letter. The host must be a
 * ParamsActivity, because getActivity() is cast to it, and the arguments must carry letter_id. The
 * chosen profile ids stay in fields that the activity reads through getSenderId and getRecipientId
 * when building menu actions.
 */
package com.jp.english.letters;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.DialogInterface;
import android.content.Loader;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.jp.english.letters.cursorloader.SQLiteCursorLoader;
import com.jp.english.letters.db.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A fragment that lets the user choose the sender, the recipient and the
 * parameter values of a letter. In two-pane mode the letter is refreshed
 * beside it whenever a choice changes.
 */
public class ParamsFragment extends Fragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Values of the param_type column; each one selects which editor the parameter dialog shows
	 * and how the OK handler reads the new value back.
	 */
	private static final String PARAM_TYPE_TEXT = "text";
	private static final String PARAM_TYPE_NUM = "num";
	public static final String PARAM_TYPE_DATE = "date";
	public static final String PARAM_TYPE_DAY = "day";
	public static final String PARAM_TYPE_HOUR = "hour";
	public static final String PARAM_TYPE_AMOUNT = "amount";
	private static final String PARAM_TYPE_TEXT_LONG = "text_long";

	/**
	 * Distinct ids let the LoaderManager keep a separate loader and cursor for each adapter, even
	 * though the sender and recipient loaders run the same query; onLoadFinished and onLoaderReset
	 * route by these ids.
	 */
	private static final int SENDER_LOADER_ID = -1;
	private static final int RECIPIENT_LOADER_ID = 0;
	private static final int PARAMS_LOADER_ID = 1;

	private SimpleCursorAdapter adapterSender;
	private SimpleCursorAdapter adapterRecipient;
	private SimpleCursorAdapter adapterParams;
	/**
	 * Zero until the matching spinner reports a selection; callers treat a value above 0 as a
	 * chosen profile.
	 */
	private int senderId;
	private int recipientId;
	private String categId;
	private DatabaseHelper databaseHelper;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public ParamsFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy/MM/dd", Locale.US);
		View rootView = inflater.inflate(R.layout.params_main, container, false);

		final ParamsActivity paramsActivity = (ParamsActivity) getActivity();
		categId = getArguments().getString("arg_id");

		final String letterId = getArguments().getString("letter_id");
		// Kept so the OK handler can restart the parameter loader with the same letter_id
		// argument.
		final Bundle bundleLetterId = new Bundle();
		bundleLetterId.putString("letter_id", letterId);

		final Resources res = getResources();

		databaseHelper = new DatabaseHelper(getActivity());

		// The adapters created below start with a null cursor; onLoadFinished swaps in each query
		// result when it completes.
		getLoaderManager().initLoader(SENDER_LOADER_ID, null, this);
		getLoaderManager().initLoader(RECIPIENT_LOADER_ID, null, this);
		getLoaderManager().initLoader(PARAMS_LOADER_ID, bundleLetterId, this);

		adapterSender = new SimpleCursorAdapter(
				getActivity(),
				android.R.layout.simple_spinner_item,
				null,
				new String[] { "profile_name" },
				new int[] { android.R.id.text1 }, 0);
		adapterRecipient = new SimpleCursorAdapter(
				getActivity(),
				android.R.layout.simple_spinner_item,
				null,
				new String[] { "profile_name" },
				new int[] { android.R.id.text1 }, 0);
		// Spinner element
		Spinner spinnerSender = (Spinner) rootView
				.findViewById(R.id.spinner_sender);

		// Spinner click listener
		spinnerSender
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						// A SimpleCursorAdapter item is its cursor moved to that position, so the
						// profile's _id is read from the current row.
						Cursor c = (Cursor) parent.getItemAtPosition(pos);
						senderId = c.getInt(c
								.getColumnIndexOrThrow("_id"));
						// The letter is redrawn only when the other profile is also set; of the
						// two initial spinner selections, the first finds the other id still 0 and
						// skips.
						if (paramsActivity.ismTwoPane()
								&& recipientId > 0) {
							paramsActivity.displayLetter(letterId,
									String.valueOf(senderId),
									String.valueOf(recipientId));
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Spinner Drop down elements
		adapterSender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Attaching data adapter to spinner
		spinnerSender.setAdapter(adapterSender);

		// Spinner element
		Spinner spinnerRecipient = (Spinner) rootView
				.findViewById(R.id.spinner_recipient);

		// Spinner click listener
		spinnerRecipient
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						Cursor c = (Cursor) parent.getItemAtPosition(pos);
						recipientId = c.getInt(c
								.getColumnIndexOrThrow("_id"));
						if (paramsActivity.ismTwoPane()
								&& senderId > 0) {
							paramsActivity.displayLetter(letterId,
									String.valueOf(senderId),
									String.valueOf(recipientId));
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}

				});
		// Spinner Drop down elements
		adapterRecipient.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Attaching data adapter to spinner
		spinnerRecipient.setAdapter(adapterRecipient);

		ListView paramsList = (ListView) rootView
				.findViewById(R.id.params_list);
		// The displayed column name comes from a string resource, and the click handler reads the
		// same column to title the dialog.
		adapterParams = new SimpleCursorAdapter(getActivity(),
				R.layout.param_row, null, new String[] { res
						.getString(R.string.param_name_column) },
				new int[] { R.id.param_name }, 0);

		paramsList.setAdapter(adapterParams);

		// ListView Item Click Listener
		paramsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int pos, long id) {
				// Every value the dialog needs is read from this row now, because a later loader
				// restart replaces the adapter's cursor.
				Cursor cursor = (Cursor) parent.getItemAtPosition(pos);
				final int paramId = cursor.getInt(cursor
						.getColumnIndexOrThrow("_id"));
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				String paramName = cursor.getString(cursor
						.getColumnIndexOrThrow(res
								.getString(R.string.param_name_column)));
				builder.setMessage(getString(R.string.dialog_param_message));
				builder.setTitle(paramName);
				final String type = cursor.getString(cursor
						.getColumnIndexOrThrow("param_type"));

				final View viewDialog = inflater.inflate(
						R.layout.dialog_date_picker, null);

				// All editors are built on each click, but only the one matching the type is set
				// as the dialog view, and only that one is read on OK.
				final EditText input = new EditText(getActivity());
				final DatePicker datePicker = (DatePicker) viewDialog
						.findViewById(R.id.date_picker);
				final TimePicker timePicker = new TimePicker(getActivity());
				final NumberPicker numberPicker = new NumberPicker(getActivity());

				String valueText = cursor
						.getString(cursor.getColumnIndexOrThrow("param_value"));
				input.setText(valueText);
				// A type matching none of the branches below gets no editor view, so the dialog
				// shows only its message.
				if (PARAM_TYPE_TEXT.equals(type)
						|| PARAM_TYPE_TEXT_LONG.equals(type)) {
					input.setInputType(InputType.TYPE_CLASS_TEXT);
					input.setGravity(Gravity.TOP);
					if (PARAM_TYPE_TEXT_LONG.equals(type)) {
						input.setLines(5);
					}
					builder.setView(input);
				}
				if (PARAM_TYPE_DAY.equals(type)) {
					numberPicker.setMinValue(1);
					numberPicker.setMaxValue(31);
					builder.setView(numberPicker);
					// An empty stored value leaves the picker at its minimum of 1.
					if (!"".equals(valueText)) {
						numberPicker.setValue(Integer.valueOf(valueText));
					}
				}
				if (PARAM_TYPE_NUM.equals(type)
						|| PARAM_TYPE_AMOUNT.equals(type)) {
					input.setText(valueText);
					if (PARAM_TYPE_AMOUNT.equals(type)) {
						input.setInputType(InputType.TYPE_CLASS_NUMBER
								| InputType.TYPE_NUMBER_FLAG_DECIMAL);
					} else {
						input.setInputType(InputType.TYPE_CLASS_NUMBER);
					}
					builder.setView(input);
				}
				if (PARAM_TYPE_DATE.equals(type)) {
					builder.setView(viewDialog);
					// The stored word sysdate means today; it is replaced by today's date in
					// yyyy/MM/dd form so that the fixed-offset parse below applies.
					if ("sysdate".equals(valueText)) {
						valueText = simpleDateFormat.format(new Date());
					}
					if (!"".equals(valueText)) {
						// Fixed offsets assume the yyyy/MM/dd layout: characters 0 to 4 give the
						// year, 5 to 7 the month and 8 to 10 the day. A month text of 03 becomes
						// Calendar.MONTH 2, because Calendar months count from zero.
						String year = valueText.substring(0, 4);
						String monthOfYear = valueText.substring(5, 7);
						String dayOfMonth = valueText.substring(8, 10);
						Calendar c = Calendar.getInstance();
						c.set(Calendar.YEAR, Integer.parseInt(year));
						c.set(Calendar.MONTH, Integer.parseInt(monthOfYear) - 1);
						c.set(Calendar.DAY_OF_MONTH,
								Integer.parseInt(dayOfMonth));
						// The picker is initialised with no change listener; its chosen date is
						// read only when OK is pressed.
						datePicker
								.init(c.get(Calendar.YEAR),
										c.get(Calendar.MONTH),
										c.get(Calendar.DAY_OF_MONTH), null);
					}
					Button dateDayBtn = (Button) viewDialog
							.findViewById(R.id.day_date_btn);
					// Resets the picker to today by the same format-then-parse path used for
					// sysdate.
					dateDayBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String string = simpleDateFormat.format(new Date());
							String year = string.substring(0, 4);
							String monthOfYear = string.substring(5, 7);
							String dayOfMonth = string.substring(8, 10);
							Calendar c = Calendar.getInstance();
							c.set(Calendar.YEAR, Integer.parseInt(year));
							c.set(Calendar.MONTH,
									Integer.parseInt(monthOfYear) - 1);
							c.set(Calendar.DAY_OF_MONTH,
									Integer.parseInt(dayOfMonth));
							datePicker.init(c.get(Calendar.YEAR),
									c.get(Calendar.MONTH),
									c.get(Calendar.DAY_OF_MONTH), null);
						}
					});
				}
				if (PARAM_TYPE_HOUR.equals(type)) {
					builder.setView(timePicker);
					if (!"".equals(valueText)) {
						// The stored time is split at its first colon, so 9:05 gives hour 9 and
						// minute 5.
						timePicker.setCurrentHour(Integer.valueOf(valueText
								.substring(0, valueText.indexOf(":"))));
						timePicker.setCurrentMinute(Integer.valueOf(valueText
								.substring(valueText.indexOf(":") + 1)));
					}
				}

				// The hint only shows for the text, number and amount types, which use this input
				// as their view.
				input.setHint(paramName);
				builder.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// newValue is filled only by the branch matching the type,
								// mirroring which editor was shown.
								String newValue = null;
								if (PARAM_TYPE_TEXT.equals(type)
										|| PARAM_TYPE_NUM.equals(type)
										|| PARAM_TYPE_AMOUNT.equals(type)
										|| PARAM_TYPE_TEXT_LONG.equals(type)) {
									Editable value = input.getText();
									newValue = value.toString();
								}
								if (PARAM_TYPE_HOUR.equals(type)) {
									Integer hour = timePicker.getCurrentHour();
									Integer minute = timePicker
											.getCurrentMinute();
									// The parts are not zero-padded, so 9 hours 5 minutes is
									// stored as 9:5; the colon split above reads it back as 9 and
									// 5.
									newValue = hour + ":" + minute;
								}
								if (PARAM_TYPE_DATE.equals(type)) {
									Calendar c = Calendar.getInstance();
									c.set(Calendar.YEAR, datePicker.getYear());
									c.set(Calendar.MONTH, datePicker.getMonth());
									c.set(Calendar.DAY_OF_MONTH,
											datePicker.getDayOfMonth());
									// Writes the date back in the same yyyy/MM/dd form that the
									// opening parse expects, so the value survives the next edit.
									SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
											"yyyy/MM/dd", Locale.US);
									newValue = simpleDateFormat.format(c
											.getTime());
								}
								if (PARAM_TYPE_DAY.equals(type)) {
									newValue = String.valueOf(numberPicker
											.getValue());
								}
								// The write comes first, so the restarted loader's query and the
								// redrawn letter both see the new value.
								databaseHelper.updateParam(paramId, newValue);
								getLoaderManager().restartLoader(
										PARAMS_LOADER_ID, bundleLetterId,
										ParamsFragment.this);
								// In single-pane mode nothing is redrawn here; the letter is only
								// shown through the button below.
								if (paramsActivity
										.ismTwoPane() && senderId > 0
										&& recipientId > 0) {
									paramsActivity.displayLetter(letterId,
											String.valueOf(senderId),
											String.valueOf(recipientId));
								}
							}
						});

				builder.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
			}

		});

		Button buttonLetter = (Button) rootView
				.findViewById(R.id.button_letter);
		buttonLetter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current ids as strings, so a spinner that has not reported a
				// selection yet sends 0.
				ParamsActivity activity = (ParamsActivity) getActivity();
				activity.displayLetter(letterId, String.valueOf(senderId),
						String.valueOf(recipientId));
			}
		});
		// Hidden in two-pane mode because there the letter is redrawn automatically on each
		// spinner or parameter change.
		if (paramsActivity.ismTwoPane()) {
			buttonLetter.setVisibility(View.INVISIBLE);
		}
		return rootView;
	}

	/**
	 * Read by ParamsActivity when a menu item is chosen, to load the sender profile for share,
	 * email, print or download.
	 */
	public int getSenderId() {
		return senderId;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	public int getRecipientId() {
		return recipientId;
	}

	public void setRecipientId(int recipientId) {
		this.recipientId = recipientId;
	}

	/**
	 * Both profile ids build identical loaders over getProfilesQuery. The parameter loader binds
	 * letter_id from the bundle as the query's only argument. Any other id returns null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		Loader<Cursor> loader = null;
		if (id == SENDER_LOADER_ID) {
			loader = new SQLiteCursorLoader(getActivity().getApplicationContext(),
					databaseHelper, databaseHelper.getProfilesQuery(), null);
		}
		if (id == RECIPIENT_LOADER_ID) {
			loader = new SQLiteCursorLoader(getActivity().getApplicationContext(),
					databaseHelper, databaseHelper.getProfilesQuery(), null);
		}
		if (id == PARAMS_LOADER_ID) {
			String letterId = bundle.getString("letter_id");
			String[] args = new String[] { letterId };
			loader = new SQLiteCursorLoader(getActivity().getApplicationContext(),
					databaseHelper, databaseHelper.getParamsQuery(), args);
		}
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Each finished cursor goes to the adapter sharing its loader id; changeCursor also closes
		// the adapter's previous cursor.
		int id = loader.getId();
		if (id == SENDER_LOADER_ID) {
			adapterSender.changeCursor(cursor);
		}
		if (id == RECIPIENT_LOADER_ID) {
			adapterRecipient.changeCursor(cursor);
		}
		if (id == PARAMS_LOADER_ID) {
			adapterParams.changeCursor(cursor);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Clears each adapter's cursor when its loader resets, so the list and spinners stop
		// reading a cursor that the loader is releasing.
		int id = loader.getId();
		if (id == SENDER_LOADER_ID) {
			adapterSender.changeCursor(null);
		}
		if (id == RECIPIENT_LOADER_ID) {
			adapterRecipient.changeCursor(null);
		}
		if (id == PARAMS_LOADER_ID) {
			adapterParams.changeCursor(null);
		}
	}
}
