/*
 * Tests the share, download and print menu actions of the letter screen against a local render
 * server. setUp starts that server on the loopback address, marks external storage as mounted, and
 * stores the server's address under docmosis_url, the key LetterDocmosisRenderer reads for its
 * endpoint. Rendering finishes off the main thread, so run selects the menu item and then pumps
 * the main looper until either an activity starts or a toast appears. The rendered file names are
 * expected to begin with today's date in yyyyMMdd form.
 */
package com.jp.english.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.webkit.WebView;

import com.docmosis.render.RenderServer;
import com.jp.english.letters.print.PrintDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LetterMenuHandlerTest {

	private RenderServer server;
	private LetterActivity activity;
	/**
	 * The US locale keeps the digits plain, to match the date prefix of the file names.
	 */
	private final String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());

	/**
	 * The letter screen on a device whose external storage is gone: it gets no external cache folder.
	 */
	public static class NoCacheLetterActivity extends LetterActivity {
		@Override
		public File getExternalCacheDir() {
			// Android returns null here when external storage is unavailable, which is the case
			// this subclass models.
			return null;
		}
	}

	@Before
	public void setUp() throws Exception {
		server = new RenderServer("127.0.0.1", 0);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = LetterActivityTest.open("1", "1", "3", null);
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("docmosis_url", server.getUrl()).commit();
	}

	@After
	public void tearDown() {
		// Stopping the server in tearDown frees it even when a test failed.
		server.stop();
	}

	private Intent run(int menuId) throws Exception {
		activity.onOptionsItemSelected(new RoboMenuItem(menuId));
		// A one-element array lets the anonymous Callable hand back the intent, because it can
		// only capture final locals.
		final Intent[] started = new Intent[1];
		TestSupport.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(activity).getNextStartedActivity();
				// getNextStartedActivity removes the intent from the queue, so it is kept the
				// moment it shows up. A toast ends the wait on the failure paths.
				return started[0] != null || ShadowToast.getLatestToast() != null;
			}
		});
		// The result is null when only a toast appeared or when the wait ran out.
		return started[0];
	}

	@Test
	public void shareRendersTheFileInTheCacheAndOffersIt() throws Exception {
		Intent chooser = run(R.id.menu_share);
		Intent share = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		File file = new File(uri.getPath());
		// Share renders into the external cache folder under the name date_template.pdf.
		assertEquals(new File(activity.getExternalCacheDir(), today + "_hotel_reservation.pdf"), file);
		String document = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// These asserts expect the rendered file to start with the template name and to hold the
		// sent data as key: value lines.
		assertTrue(document.startsWith("hotel_reservation.docx\n"));
		assertTrue(document.contains("recipient_last_name: Desk\n"));
		assertTrue(document.contains("room_rate: $120\n"));
		assertEquals("Hotel reservation", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void downloadSavesTheFileInTheChosenFormat() throws Exception {
		// param_file_format sets the extension: odt here, against pdf in the other tests.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("param_file_format", "odt").commit();
		run(R.id.menu_download);
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"English Letters/" + today + "_hotel_reservation.odt");
		assertTrue(file.exists());
		assertEquals(activity.getString(R.string.file_saved_success, file.getPath()), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void printHandsThePdfToThePrintDialog() throws Exception {
		Intent print = run(R.id.menu_print);
		assertEquals(PrintDialogActivity.class.getName(), print.getComponent().getClassName());
		assertEquals("application/pdf", print.getType());
		// Only the suffix is checked, so the date prefix does not matter here.
		assertTrue(print.getStringExtra("title").endsWith("_hotel_reservation.pdf"));

		PrintDialogActivity dialog = Robolectric.buildActivity(PrintDialogActivity.class, print).setup().get();
		WebView webView = (WebView) dialog.findViewById(R.id.webview);
		PrintDialogActivity.PrintDialogJavaScriptInterface page =
				(PrintDialogActivity.PrintDialogJavaScriptInterface) shadowOf(webView).getJavascriptInterface("AndroidPrintDialog");
		byte[] file = Files.readAllBytes(new File(print.getData().getPath()).toPath());
		// The print page gets the file as Base64 with the DEFAULT flags, which wrap lines, so the
		// expected value is encoded the same way.
		assertEquals(Base64.encodeToString(file, Base64.DEFAULT), page.getContent());
		assertEquals("application/pdf", page.getType());
		// The close message from the page finishes the dialog activity.
		page.onPostMessage("cp-dialog-on-close");
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void aRenderErrorShowsTheFailToast() throws Exception {
		// With the server stopped, the POST cannot connect, and share ends with the fail toast.
		server.stop();
		run(R.id.menu_share);
		assertEquals(activity.getString(R.string.file_share_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutNetworkOrStorageNothingIsRendered() throws Exception {
		// With storage marked removed, print stops with the no_sd_card toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		run(R.id.menu_print);
		assertEquals(activity.getString(R.string.no_sd_card), ShadowToast.getTextOfLatestToast());

		// Storage that is gone leaves no external cache folder either.
		activity = Robolectric.buildActivity(NoCacheLetterActivity.class, activity.getIntent()).setup().get();
		// On this screen, share and print each add a no_sd_card toast; with the first one that
		// makes 3.
		run(R.id.menu_share);
		run(R.id.menu_print);
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.no_sd_card), ShadowToast.getTextOfLatestToast());

		// With no active network, download ends with the no_internet toast.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		run(R.id.menu_download);
		assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
	}
}
