package com.tormerel.connector;

import android.content.Context;

import com.tormerel.controller.DataController;
import com.tormerel.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class APIConnector {

	/**
	 * Milliseconds, used for both connecting and reading: 15 s each.
	 */
	private static int timeout = 15000;

	/**
	 * POSTs data as a form body (none when data is null) with the saved access token in the
	 * KEY.accessToken header, and returns the reply as JSON; null when no reply came or it is not
	 * JSON. Call it off the main thread.
	 */
	public static JSONObject post(Context context, String url, String data) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			// A token that is empty or never saved sends no header.
			String accessToken = DataController.getData(context, KEY.accessToken, "");
			if (!TextUtils.isStringNull(accessToken)) {
				connection.setRequestProperty(KEY.accessToken, accessToken);
			}
			if (data != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				OutputStream os = connection.getOutputStream();
				os.write(data.getBytes("UTF-8"));
				os.close();
			}
			// Codes of 400 and above carry their body in the error stream, which can be null.
			InputStream is = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
			if (is == null) {
				return null;
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = is.read(buffer)) != -1) {
				reply.write(buffer, 0, n);
			}
			is.close();
			// A body that is not a JSON object throws JSONException, which returns null.
			return new JSONObject(reply.toString("UTF-8"));
		} catch (IOException e) {
			return null;
		} catch (JSONException e) {
			return null;
		} finally {
			// Runs on every return, the early null ones included.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
