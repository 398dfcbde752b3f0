package com.jp.english.letters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import java.util.concurrent.Callable;

/**
 * Loaders and the render thread work off the main thread and post their results to the main
 * looper: these run the main looper until that work is done.
 */
public final class TestSupport {

	private TestSupport() {
	}

	/**
	 * Runs the main looper until the condition holds, for five seconds at the most.
	 */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		// 250 rounds with a 20 ms sleep make about five seconds; the condition is checked before
		// each round, so one already true costs only the final idle.
		for (int i = 0; i < 250 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Runs whatever the last round posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper while loaders may still be at work.
	 */
	public static void idle() throws Exception {
		// A fixed ten rounds, about 200 ms, as there is no condition to wait on.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The HTML that the letter's WebView was last given.
	 */
	public static String html(Activity activity) {
		WebView webView = (WebView) activity.findViewById(R.id.letter_content);
		return shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}
}
