package com.jp.english.letters.print;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jp.english.letters.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the print dialog page in a WebView and hands it the document at the intent's data, as
 * base64, through a JavaScript interface; the page's close message finishes the activity.
 */
public class PrintDialogActivity extends Activity {

	private static final String PRINT_DIALOG_URL = "https://www.google.com/cloudprint/dialog.html";
	private static final String JS_INTERFACE = "AndroidPrintDialog";
	private static final String CLOSE_POST_MESSAGE_NAME = "cp-dialog-on-close";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.print_dialog);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		WebView dialogWebView = (WebView) findViewById(R.id.webview);
		dialogWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps the page's navigation inside this WebView instead of handing
		// links to a browser.
		dialogWebView.setWebViewClient(new WebViewClient());
		// The page reaches this object as AndroidPrintDialog; only methods marked
		// @JavascriptInterface are callable from it.
		dialogWebView.addJavascriptInterface(new PrintDialogJavaScriptInterface(), JS_INTERFACE);
		dialogWebView.loadUrl(PRINT_DIALOG_URL);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The letter that started the print is the activity below this one.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * What the print dialog page reads from the app.
	 */
	public final class PrintDialogJavaScriptInterface {

		@JavascriptInterface
		public String getType() {
			return getIntent().getType();
		}

		@JavascriptInterface
		public String getTitle() {
			return getIntent().getStringExtra("title");
		}

		@JavascriptInterface
		public String getContent() {
			try {
				InputStream in = getContentResolver().openInputStream(getIntent().getData());
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The whole document is held in memory before it is encoded.
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				in.close();
				// getEncoding tells the page this string is base64.
				return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
			} catch (IOException e) {
				// On a read error the page gets no content instead of an exception.
				return "";
			}
		}

		@JavascriptInterface
		public String getEncoding() {
			return "base64";
		}

		@JavascriptInterface
		public void onPostMessage(String message) {
			// Only a message starting with cp-dialog-on-close closes the activity; others are
			// ignored.
			if (message.startsWith(CLOSE_POST_MESSAGE_NAME)) {
				finish();
			}
		}
	}
}
