/*
 * Runs the category list activity under Robolectric with native graphics and forces a 480 by 800
 * pixel layout so its views get real sizes. It then walks the view tree to print every shown,
 * non-empty text and draws the whole window into target/launcher.png. The assertions expect four
 * list rows, a "Reservation" text among those collected, and a letter count of 6, all drawn from
 * the data bundled with the app.
 */
package com.jp.english.letters.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jp.english.letters.R;
import com.jp.english.letters.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the launcher activity, prints the texts its screen shows and saves a picture
 * of it to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

	@Test
	public void launcherShowsCategoriesWithCounts() throws Exception {
		CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
		// Runs before measuring so that whatever this helper settles is in place before the texts
		// and the picture are taken.
		TestSupport.idle();
		View root = activity.getWindow().getDecorView();
		// Both specs are EXACTLY, so the decor view is pinned to 480 by 800 pixels; without
		// measure and layout the views would have zero size and the drawn bitmap would be blank.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);

		List<String> texts = new ArrayList<String>();
		collectTexts(root, texts);
		for (String text : texts) {
			System.out.println("screen: " + text);
		}
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		// The target directory must already exist, or FileOutputStream throws
		// FileNotFoundException and the test stops before its assertions.
		FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		ListView list = (ListView) activity.findViewById(android.R.id.list);
		assertEquals(4, list.getAdapter().getCount());
		assertTrue(texts.contains("Reservation"));
		assertEquals("6", ((TextView) activity.findViewById(R.id.letters_count)).getText().toString());
	}

	private static void collectTexts(View view, List<String> texts) {
		// isShown is false if the view or any ancestor is not visible, so hidden labels are
		// skipped along with empty ones; texts are gathered in depth-first child order.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
