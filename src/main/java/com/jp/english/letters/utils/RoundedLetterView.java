/*
 * Draws a badge: a filled circle with one string centred in it. The text, size and colours come
 * from XML attributes at construction, and the text can be changed later. Both paints are made
 * once and reused on each draw. setTitleText invalidates the view so that onDraw runs again with
 * the new text.
 */
package com.jp.english.letters.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jp.english.letters.R;

/**
 * A badge: a filled circle with one letter centred in it, set by the titleText, titleSize,
 * titleColor and backgroundColorValue attributes or by setTitleText.
 */
public class RoundedLetterView extends View {

	private String titleText = "";
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundedLetterView(Context context) {
		this(context, null);
	}

	public RoundedLetterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedLetterView);
		// A missing titleText attribute keeps the empty default, so a text coming from XML is
		// never null.
		if (a.getString(R.styleable.RoundedLetterView_titleText) != null) {
			titleText = a.getString(R.styleable.RoundedLetterView_titleText);
		}
		// The default size is 20 dp converted to pixels; at density 2.0 that gives 40 px.
		textPaint.setTextSize(a.getDimension(R.styleable.RoundedLetterView_titleSize, 20 * getResources().getDisplayMetrics().density));
		textPaint.setColor(a.getColor(R.styleable.RoundedLetterView_titleColor, Color.WHITE));
		textPaint.setTextAlign(Paint.Align.CENTER);
		backgroundPaint.setColor(a.getColor(R.styleable.RoundedLetterView_backgroundColorValue, Color.GRAY));
		// The TypedArray is recycled for reuse, so it must not be read after this line.
		a.recycle();
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The radius is the smaller half-side so the circle fits a view that is not square; a 100
		// by 60 view gets radius 30.
		canvas.drawCircle(cx, cy, Math.min(cx, cy), backgroundPaint);
		// Centres the text vertically on its ascent and descent.
		float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
		// With ascent -30 and descent 8 the baseline is cy + 11, which puts the middle of the
		// glyphs on cy.
		canvas.drawText(titleText, cx, baseline, textPaint);
	}
}
