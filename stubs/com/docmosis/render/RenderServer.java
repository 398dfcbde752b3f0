/*
 * Stand-in for the Docmosis render service, which can't be had here: an HTTP server that takes the
 * same JSON request and answers with a plain document made from it, the template name and then
 * each data key and value on a line. A request without templateName or outputName gets 400.
 */
package com.docmosis.render;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Iterator;

public class RenderServer implements HttpHandler {

	private final HttpServer server;

	/**
	 * Starts on the given address and port (0 picks a free one).
	 */
	public RenderServer(String host, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext("/", this);
		server.start();
	}

	public String getUrl() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/render";
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Returns the template name and data lines as plain text. The real Docmosis service renders
	 * the template into a document.
	 */
	@Override
	public void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		StringBuilder document = new StringBuilder();
		try {
			JSONObject request = new JSONObject(read(exchange.getRequestBody()));
			if (!request.has("templateName") || !request.has("outputName")) {
				status = 400;
				document.append("templateName and outputName are required");
			} else {
				document.append(request.getString("templateName")).append('\n');
				JSONObject data = request.optJSONObject("data");
				if (data != null) {
					for (Iterator<String> keys = data.keys(); keys.hasNext();) {
						String key = keys.next();
						document.append(key).append(": ").append(data.getString(key)).append('\n');
					}
				}
			}
		} catch (JSONException e) {
			status = 400;
			document.append(e.getMessage());
		}
		byte[] body = document.toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		return out.toString("UTF-8");
	}
}
