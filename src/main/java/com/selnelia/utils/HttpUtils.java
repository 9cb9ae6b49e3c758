package com.selnelia.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

	/**
	 * @return the response body as UTF-8 text, or null when the request fails
	 */
	public static String get(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// An HTTP error status makes getInputStream throw IOException, which also gives null.
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} finally {
				// Runs after the stream closes, on success and on error.
				conn.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
