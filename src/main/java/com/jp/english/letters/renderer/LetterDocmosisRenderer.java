/*
 * Builds a JSON render request from a letter's filled-in values, posts it to a Docmosis render
 * endpoint and saves the reply body as a file. The values come from
 * LetterAndroidRenderer.getValues for the sender, recipient and params, so the rendered document
 * and the letter on screen draw on the same map. The endpoint is read from the docmosis_url
 * preference on each call and falls back to the default, so it can be changed without building a
 * new renderer.
 */
package com.jp.english.letters.renderer;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;

import com.jp.english.letters.db.ParamBean;
import com.jp.english.letters.db.ProfileBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Renders a letter file through the Docmosis render service: the template name, the output name
 * and the letter's data go out as JSON, and the document that comes back is written to disk.
 */
public class LetterDocmosisRenderer {

	private static final String DEFAULT_RENDER_URL = "https://dws2.docmosis.com/services/rs/render";
	private static final String ACCESS_KEY = "YOUR_DOCMOSIS_ACCESS_KEY";

	private SharedPreferences sharedPreferences;
	private LetterAndroidRenderer letterAndroidRenderer;

	public LetterDocmosisRenderer(SharedPreferences sharedPreferences, Resources resources) {
		this.sharedPreferences = sharedPreferences;
		// The inner renderer gets null as its first argument; this class calls only its getValues.
		this.letterAndroidRenderer = new LetterAndroidRenderer(null, sharedPreferences, resources);
	}

	/**
	 * Writes the rendered document to dir/fileName and returns its Uri; any reply other than 200
	 * throws IOException.
	 */
	public Uri renderTemplate(String dir, String templateName, String fileName, List<ParamBean> params, ProfileBean sender,
			ProfileBean recipient) throws MalformedURLException, IOException {
		JSONObject request = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// Every value goes into data as a string, so the template gets text even for dates or
			// numbers.
			for (Map.Entry<String, String> entry : letterAndroidRenderer.getValues(sender, recipient, params).entrySet()) {
				data.put(entry.getKey(), entry.getValue());
			}
			request.put("accessKey", ACCESS_KEY);
			request.put("templateName", templateName);
			request.put("outputName", fileName);
			request.put("data", data);
		} catch (JSONException e) {
			// The JSONException is wrapped so that callers catch one type, IOException, whether
			// building, sending or saving failed.
			throw new IOException(e);
		}

		URL url = new URL(sharedPreferences.getString("docmosis_url", DEFAULT_RENDER_URL));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			// The body is encoded as UTF-8 to match the charset declared in the Content-Type
			// header.
			out.write(request.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200, other 2xx codes included, throws before the file is
			// opened, so a failed render creates no file in dir.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("Render failed: " + connection.getResponseCode() + " " + connection.getResponseMessage());
			}
			// The output name also serves as the file name in dir, and FileOutputStream truncates
			// a file already there.
			File file = new File(dir, fileName);
			InputStream in = connection.getInputStream();
			OutputStream fileOut = new FileOutputStream(file);
			// The reply is copied in 8 KB chunks until read returns -1 at end of stream, and only
			// the bytes read each time are written.
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				fileOut.write(buffer, 0, read);
			}
			fileOut.close();
			in.close();
			return Uri.fromFile(file);
		} finally {
			// The connection is released whether the render returned a Uri or threw.
			connection.disconnect();
		}
	}
}
