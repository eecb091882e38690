/*
 * Stand-in for the app's server (which cannot be had here), used by tests and example runs on
 * this machine only. It answers sign up, sign in, settings update and settings reset the way the
 * dialogs expect, keeping users, tokens and settings in memory for the life of one instance.
 */
package com.tormerel.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tormerel.connector.API;
import com.tormerel.connector.KEY;
import com.tormerel.settings.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppServer {

	private static final String SIGN_UP = "/user_signup", SIGN_IN = "/user_signin",
			SETTINGS_UPDATE = "/settings_update", SETTINGS_RESET = "/settings_reset";

	private static class User {
		String id, email, password, name;
		int color, sound, vibrate, light, fullScreen;

		void resetSettings() {
			color = AppSettings.defaultColor;
			sound = 1;
			vibrate = 1;
			light = 1;
			fullScreen = 0;
		}
	}

	private final HttpServer server;
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Map<String, User> usersByEmail = new HashMap<String, User>();
	private final Map<String, User> usersByToken = new HashMap<String, User>();
	private int lastUserId = 0;

	private AppServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
	}

	public static AppServer start() {
		try {
			AppServer appServer = new AppServer();
			appServer.server.start();
			return appServer;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void pointApiAtThis() {
		API.userSignUp = url(SIGN_UP);
		API.userSignIn = url(SIGN_IN);
		API.settingsUpdate = url(SETTINGS_UPDATE);
		API.settingsReset = url(SETTINGS_RESET);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
			String token = exchange.getRequestHeaders().getFirst(KEY.accessToken);
			String path = exchange.getRequestURI().getPath();
			JSONObject reply;
			if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
				reply = failed("Unknown request");
			} else if (SIGN_UP.equals(path)) {
				reply = signUp(form);
			} else if (SIGN_IN.equals(path)) {
				reply = signIn(form);
			} else if (SETTINGS_UPDATE.equals(path)) {
				reply = updateSettings(token, form);
			} else if (SETTINGS_RESET.equals(path)) {
				reply = resetSettings(token);
			} else {
				reply = failed("Unknown request");
			}
			byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} catch (JSONException e) {
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	private synchronized JSONObject signUp(Map<String, String> form) throws JSONException {
		String email = form.get(KEY.userEmail), password = form.get(KEY.userPassword), name = form.get(KEY.userName);
		if (isEmpty(email) || isEmpty(password) || isEmpty(name))
			return failed("Email, password and name are required");
		if (usersByEmail.containsKey(email))
			return failed("Email already exists");
		User user = new User();
		user.id = String.valueOf(++lastUserId);
		user.email = email;
		user.password = password;
		user.name = name;
		user.resetSettings();
		usersByEmail.put(email, user);
		return new JSONObject().put(KEY.status, KEY.SUCCESS).put(KEY.message, "Sign up successful");
	}

	private synchronized JSONObject signIn(Map<String, String> form) throws JSONException {
		User user = usersByEmail.get(form.get(KEY.userEmail));
		if (user == null || !user.password.equals(form.get(KEY.userPassword)))
			return failed("Wrong email or password");
		String token = UUID.randomUUID().toString();
		usersByToken.put(token, user);
		JSONObject jsonUser = new JSONObject().put(KEY.accessToken, token).put(KEY.userId, user.id)
				.put(KEY.userEmail, user.email).put(KEY.userName, user.name).put(KEY.userAvatar, "")
				.put(KEY.userGender, "").put(KEY.userBirthday, "").put(KEY.userLocation, "").put(KEY.userQuote, "");
		return new JSONObject().put(KEY.status, KEY.SUCCESS).put(KEY.user, jsonUser).put(KEY.setting, settings(user));
	}

	private synchronized JSONObject updateSettings(String token, Map<String, String> form) throws JSONException {
		User user = token == null ? null : usersByToken.get(token);
		if (user == null)
			return failed("Not signed in");
		int[] values = new int[5];
		String[] keys = {KEY.settingColor, KEY.settingSound, KEY.settingVibrate, KEY.settingLight, KEY.settingFullScreen};
		for (int i = 0; i < keys.length; i++) {
			try {
				values[i] = Integer.parseInt(form.get(keys[i]).trim());
			} catch (RuntimeException e) {
				return failed("Invalid value for " + keys[i]);
			}
		}
		user.color = values[0];
		user.sound = values[1];
		user.vibrate = values[2];
		user.light = values[3];
		user.fullScreen = values[4];
		return new JSONObject().put(KEY.status, KEY.SUCCESS).put(KEY.setting, settings(user));
	}

	private synchronized JSONObject resetSettings(String token) throws JSONException {
		User user = token == null ? null : usersByToken.get(token);
		if (user == null)
			return failed("Not signed in");
		user.resetSettings();
		return new JSONObject().put(KEY.status, KEY.SUCCESS).put(KEY.setting, settings(user));
	}

	private static JSONObject settings(User user) throws JSONException {
		return new JSONObject().put(KEY.settingColor, user.color).put(KEY.settingSound, user.sound)
				.put(KEY.settingVibrate, user.vibrate).put(KEY.settingLight, user.light)
				.put(KEY.settingFullScreen, user.fullScreen);
	}

	private static JSONObject failed(String message) throws JSONException {
		return new JSONObject().put(KEY.status, KEY.FAILED).put(KEY.message, message);
	}

	private static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = in.read(chunk)) != -1; )
			buffer.write(chunk, 0, n);
		in.close();
		return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(decode(key), decode(value));
		}
		return form;
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			return text;
		}
	}
}
