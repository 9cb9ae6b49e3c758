// Stand-in for the CMS server that com.selnelia.cms calls, which can't be had here: a small working
// replacement on the JDK's HTTP server that answers the client's paths from the rows of stubs/cms/data.tsv.
package cms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CmsServer {
	private static final String[] CATEGORY_PATHS = { "/api/load_channel_info", "/content/list_category",
			"/content/get_category" };
	private static final String[] CONTENT_PATHS = { "/content/list_data", "/content/list_hot",
			"/content/get_data", "/content/list_position", "/content/tag" };

	private final Map<String, List<Map<String, String>>> tables = new HashMap<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), "stubs/cms/data.tsv");
		System.out.println("CMS server on port " + server.getAddress().getPort());
	}

	/** Loads the rows (a table name, then field=value cells, tab separated) and serves them on 127.0.0.1. */
	public static HttpServer start(int port, String dataFile) throws IOException {
		CmsServer cms = new CmsServer();
		for (String line : Files.readAllLines(Path.of(dataFile))) {
			String[] cells = line.split("\t");
			Map<String, String> row = new LinkedHashMap<>();
			for (int i = 1; i < cells.length; i++) {
				String[] field = cells[i].split("=", 2);
				row.put(field[0], field[1]);
			}
			cms.tables.computeIfAbsent(cells[0], table -> new ArrayList<>()).add(row);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		for (String path : CATEGORY_PATHS) {
			server.createContext(path, exchange -> cms.answer(exchange, "category"));
		}
		for (String path : CONTENT_PATHS) {
			server.createContext(path, exchange -> cms.answer(exchange, "content"));
		}
		server.start();
		return server;
	}

	private void answer(HttpExchange exchange, String table) throws IOException {
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] param = pair.split("=", 2);
			query.put(param[0], URLDecoder.decode(param.length > 1 ? param[1] : "", StandardCharsets.UTF_8));
		}
		String path = exchange.getRequestURI().getPath();
		String tag = path.equals("/content/tag") ? query.remove("tag") : null;
		if (path.equals("/api/load_channel_info")) {
			query.put("parentid", "0");
		}
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> row : tables.get(table)) {
			boolean match = tag == null || row.get("tag").contains(tag) || row.get("title").contains(tag);
			for (Map.Entry<String, String> param : query.entrySet()) {
				match &= !row.containsKey(param.getKey()) || row.get(param.getKey()).equals(param.getValue());
			}
			if (match) {
				rows.add(row);
			}
		}
		if (path.equals("/content/list_hot")) {
			rows.sort(Comparator.comparingInt(row -> -Integer.parseInt(row.get("views"))));
		}
		String body = !path.startsWith("/content/get_") ? rows.stream().map(CmsServer::json)
				.collect(Collectors.joining(",", "[", "]")) : rows.isEmpty() ? "null" : json(rows.get(0));
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String json(Map<String, String> row) {
		return row.entrySet().stream().map(field -> quote(field.getKey()) + ":" + quote(field.getValue()))
				.collect(Collectors.joining(",", "{", "}"));
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
