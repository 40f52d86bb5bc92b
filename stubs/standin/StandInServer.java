/*
 * Stand-in for the app's server and for the web-log server (neither can be had here).
 * Plain Java on com.sun.net.httpserver, bound to 127.0.0.1; its users and their data come from
 * users.json beside this file (class path resource standin/users.json, else the file
 * stubs/standin/users.json). It serves only the calls the app makes; tests read back what it kept.
 * Start: java -cp <classes>:<gson.jar> standin.StandInServer 18089
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInServer {

	public static final int PORT = 18089;

	/* The paths the string resources PATH_* name (res/values/strings.xml); %1$s parts end a path. */
	static final String LOGIN = "/api/login";
	static final String LOGOUT = "/api/logout/";
	static final String REGISTER_DEVICE = "/api/devices";
	static final String DESKTOP_CONNECTIVITY = "/api/account/desktop-connectivity";
	static final String ACCOUNT = "/api/account";
	static final String NOTIFICATION = "/api/notifications/";
	static final String LOCATE = "/api/security/locate";
	static final String CHECK_UPDATE = "/api/update";
	static final String LOG = "/log";

	static final String TOKEN_HEADER = "X-phonenear-token";
	static final String ACCOUNT_STATUS_HEADER = "X-phonenear-user-accountStatus";
	static final String NEW_VERSION_HEADER = "X-phonenear-new-version";
	static final String CLIENT_AGENT_HEADER = "X-PhoneNear-User-Agent";

	private static HttpServer server;
	private static JsonObject data;
	private static final Map<String, JsonObject> tokens = new HashMap<String, JsonObject>();
	private static final Map<String, Integer> forced = new LinkedHashMap<String, Integer>();
	private static final Map<String, Integer> logDevices = new HashMap<String, Integer>();
	private static final List<String> registrations = new ArrayList<String>();
	private static final List<String> locations = new ArrayList<String>();
	private static final List<String> logPosts = new ArrayList<String>();
	private static final List<String> logRegistrations = new ArrayList<String>();
	private static final List<String> requests = new ArrayList<String>();

	/** Starts serving on 127.0.0.1:port with the data file's state; nothing kept from an earlier run. */
	public static synchronized void start(int port) {
		stop();
		data = JsonParser.parseString(readData()).getAsJsonObject();
		tokens.clear();
		forced.clear();
		logDevices.clear();
		registrations.clear();
		locations.clear();
		logPosts.clear();
		logRegistrations.clear();
		requests.clear();
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server cannot bind 127.0.0.1:" + port, e);
		}
		server.createContext("/", StandInServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The next request whose path ends with pathEnd gets this status (426 with the new-version header). */
	public static synchronized void forceStatus(String pathEnd, int status) {
		forced.put(pathEnd, status);
	}

	/** Makes every token issued so far unknown: the next call carrying one gets 401. */
	public static synchronized void expireTokens() {
		tokens.clear();
	}

	/** Sets the current version of the app and where it is downloaded. */
	public static synchronized void setUpdate(String version, String url) {
		JsonObject update = data.getAsJsonObject("update");
		update.addProperty("version", version);
		update.addProperty("url", url);
	}

	/** Registration JSON bodies posted by register device, in order. */
	public static synchronized List<String> registrations() {
		return new ArrayList<String>(registrations);
	}

	/** Location JSON bodies posted by locate, in order. */
	public static synchronized List<String> locations() {
		return new ArrayList<String>(locations);
	}

	/** JSON arrays of log records posted to the log server's ?action=post, in order. */
	public static synchronized List<String> logPosts() {
		return new ArrayList<String>(logPosts);
	}

	/** Device JSON bodies posted to the log server's ?action=register, in order. */
	public static synchronized List<String> logRegistrations() {
		return new ArrayList<String>(logRegistrations);
	}

	/** "METHOD path?query" of every request, in order. */
	public static synchronized List<String> requests() {
		return new ArrayList<String>(requests);
	}

	private static String readData() {
		try {
			InputStream in = StandInServer.class.getResourceAsStream("users.json");
			if (in == null) {
				in = new FileInputStream("stubs/standin/users.json");
			}
			try {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server data file not found", e);
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		int status;
		String answer;
		synchronized (StandInServer.class) {
			requests.add(exchange.getRequestMethod() + " " + path + (query != null ? "?" + query : ""));
			Integer forcedStatus = takeForced(path, query);
			boolean olderClient = isOlderClient(exchange);
			if (olderClient) {
				exchange.getResponseHeaders().set(NEW_VERSION_HEADER, "true");
			}
			if (forcedStatus != null) {
				if (forcedStatus == 426) {
					exchange.getResponseHeaders().set(NEW_VERSION_HEADER, "true");
				}
				status = forcedStatus;
				answer = "{}";
			} else {
				String[] result;
				try {
					result = answer(exchange, path, params(query), body, olderClient);
				} catch (RuntimeException e) {
					result = new String[] {"500", "{}"};
				}
				status = Integer.parseInt(result[0]);
				answer = result[1];
			}
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		// no kept-alive connections that would outlive a stop() between tests
		exchange.getResponseHeaders().set("Connection", "close");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Integer takeForced(String path, String query) {
		for (String end : forced.keySet()) {
			if (path.endsWith(end) || (query != null && (path + "?" + query).endsWith(end))) {
				return forced.remove(end);
			}
		}
		return null;
	}

	/** Returns {status, body}. */
	private static String[] answer(HttpExchange exchange, String path, Map<String, String> query, String body, boolean olderClient) {
		if (path.equals(LOG)) {
			return log(query, body);
		}
		if (path.equals(LOGIN)) {
			Map<String, String> form = params(body);
			JsonObject user = user(form.get("username"));
			if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
				return new String[] {"401", "{}"};
			}
			String token = UUID.randomUUID().toString();
			tokens.put(token, user);
			exchange.getResponseHeaders().set(TOKEN_HEADER, token);
			exchange.getResponseHeaders().set(ACCOUNT_STATUS_HEADER, user.get("accountStatus").getAsString());
			return new String[] {"200", "{}"};
		}
		if (path.equals(CHECK_UPDATE)) {
			// by the caller's version, with or without a session
			JsonObject update = new JsonObject();
			update.addProperty("updateRequired", olderClient);
			update.add("url", data.getAsJsonObject("update").get("url"));
			return new String[] {"200", update.toString()};
		}
		String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
		JsonObject user = token != null ? tokens.get(token) : null;
		if (user == null) {
			return new String[] {"401", "{}"};
		}
		if (path.startsWith(LOGOUT)) {
			tokens.remove(token);
			return new String[] {"200", "{}"};
		}
		if (path.equals(REGISTER_DEVICE)) {
			registrations.add(body);
			addDevice(user.getAsJsonObject("account").getAsJsonArray("devices"), JsonParser.parseString(body).getAsJsonObject());
			return new String[] {"200", "{}"};
		}
		if (path.equals(DESKTOP_CONNECTIVITY)) {
			return new String[] {"200", user.get("desktopConnectivity").toString()};
		}
		if (path.equals(ACCOUNT)) {
			return new String[] {"200", user.get("account").toString()};
		}
		if (path.startsWith(NOTIFICATION)) {
			JsonElement notification = user.getAsJsonObject("notifications").get(path.substring(NOTIFICATION.length()));
			return notification != null ? new String[] {"200", notification.toString()} : new String[] {"404", "{}"};
		}
		if (path.equals(LOCATE)) {
			locations.add(body);
			return new String[] {"200", "{}"};
		}
		return new String[] {"404", "{}"};
	}

	/** True when the client agent header ("VirtualDevice-Android/1.0.0.1") names a version older than the data file's. */
	private static boolean isOlderClient(HttpExchange exchange) {
		String agent = exchange.getRequestHeaders().getFirst(CLIENT_AGENT_HEADER);
		if (agent == null) {
			return false;
		}
		String[] client = agent.substring(agent.lastIndexOf('/') + 1).split("\\.");
		String[] current = data.getAsJsonObject("update").get("version").getAsString().split("\\.");
		for (int i = 0; i < Math.max(client.length, current.length); i++) {
			int have = versionPart(client, i);
			int want = versionPart(current, i);
			if (have != want) {
				return have < want;
			}
		}
		return false;
	}

	/** The number in part i of a dotted version; 0 past its end. */
	private static int versionPart(String[] parts, int i) {
		return i < parts.length ? Integer.parseInt("0" + parts[i].replaceAll("\\D", "")) : 0;
	}

	/** The device list entry for a registration; one entry per udid. */
	private static void addDevice(JsonArray devices, JsonObject registration) {
		JsonObject device = registration.deepCopy();
		device.addProperty("trackPositionEnabled", registration.has("trackPosition") && registration.get("trackPosition").getAsBoolean());
		for (int i = 0; i < devices.size(); i++) {
			if (devices.get(i).getAsJsonObject().get("udid").equals(registration.get("udid"))) {
				devices.set(i, device);
				return;
			}
		}
		devices.add(device);
	}

	/** The web-log server: ?action=register answers a device id (one per udid), ?action=post keeps the records. */
	private static String[] log(Map<String, String> query, String body) {
		if ("register".equals(query.get("action"))) {
			logRegistrations.add(body);
			JsonElement udid = JsonParser.parseString(body).getAsJsonObject().get("androidId");
			String key = udid != null ? udid.getAsString() : body;
			Integer deviceId = logDevices.get(key);
			if (deviceId == null) {
				deviceId = logDevices.size() + 1;
				logDevices.put(key, deviceId);
			}
			return new String[] {"200", "{\"deviceId\":" + deviceId + "}"};
		}
		if ("post".equals(query.get("action"))) {
			logPosts.add(body);
			return new String[] {"200", "{}"};
		}
		return new String[] {"404", "{}"};
	}

	private static JsonObject user(String username) {
		for (JsonElement user : data.getAsJsonArray("users")) {
			if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
				return user.getAsJsonObject();
			}
		}
		return null;
	}

	private static Map<String, String> params(String encoded) {
		Map<String, String> params = new HashMap<String, String>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		start(port);
		System.out.println("stand-in server on http://127.0.0.1:" + port);
	}
}
