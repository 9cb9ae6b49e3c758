/*
 * Tests Api and Content against a CmsServer started on a free port from data.tsv. The JVM's
 * http.proxyHost and http.proxyPort are pointed at that server, so the client's plain HTTP
 * requests reach it whatever host they name. Answers are checked by pulling one quoted string
 * field out of the JSON text in order, and failed or empty answers by asserting null.
 */
package com.selnelia.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cms.CmsServer;

/** Api and Content against the CMS server's replacement, reached through the JVM's proxy settings. */
public class ContentTest {
	private static HttpServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 lets the JDK server pick a free port, which is read back through getAddress.
		server = CmsServer.start(0, "stubs/cms/data.tsv");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterClass
	public static void stopServer() {
		// Clearing the proxy properties keeps later tests in the same JVM from sending requests to
		// the stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** The values of one field in a JSON answer, in order. */
	private static List<String> values(String json, String field) {
		List<String> values = new ArrayList<>();
		// Matches only "field":"value" with no spaces around the colon, so number or null values
		// are not found and a value holding a quote is cut short at it.
		Matcher matcher = Pattern.compile("\"" + field + "\":\"([^\"]*)\"").matcher(json);
		while (matcher.find()) {
			values.add(matcher.group(1));
		}
		return values;
	}

	private static Map<String, String> params(String... keysAndValues) {
		Map<String, String> params = new LinkedHashMap<>();
		// Arguments come in key, value pairs; a null value is kept as a null entry, and an odd
		// count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return params;
	}

	@Test
	public void loadsChannelInfo() {
		assertEquals(List.of("新闻", "Sports"), values(Api.load_channel_info(), "name"));
	}

	@Test
	public void listsAndGetsCategories() {
		assertEquals(List.of("1", "2", "3"), values(Content.list_category(null), "catid"));
		assertEquals(List.of("3"), values(Content.list_category("1"), "catid"));
		assertEquals(List.of("World"), values(Content.get_category("3"), "name"));
		assertNull(Content.get_category(" "));
	}

	@Test
	public void listsContents() {
		assertEquals(List.of("1", "2"), values(Content.list_data(params("catid", "3", "posid", null)), "id"));
		assertEquals(List.of("2", "3", "1"), values(Content.list_hot(params("page", "1")), "id"));
		assertEquals("[]", Content.list_position(params("posid", "1", "catid", null)));
	}

	@Test
	public void getsOneContent() {
		assertEquals(List.of("城市新闻"), values(Content.get_data("2"), "title"));
		assertNull(Content.get_data(""));
	}

	@Test
	public void searchesByTag() {
		assertEquals(List.of("1"), values(Content.search(params("tag", "football cup")), "id"));
		assertEquals(List.of("2"), values(Content.search(params("tag", "城市")), "id"));
		assertEquals(List.of("3"), values(Content.search(params("tag", null, "catid", "2")), "id"));
	}

	@Test
	public void givesNullWhenTheServerDoesNotAnswer() throws IOException {
		int closedPort;
		// Opens and closes a socket on a free port so that no one listens there, and the request
		// through it fails; the test expects that to give null.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("http.proxyPort", String.valueOf(closedPort));
		try {
			assertNull(Api.load_channel_info());
		} finally {
			// Restores the live server's port even when the assertion fails, so the tests that
			// follow still reach it.
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
	}
}
