/*
 * Reads the status and message fields named in KEY from a reply.
 */
package com.tormerel.utils;

import com.tormerel.connector.KEY;

import org.json.JSONObject;

public class JSONUtils {

	public static boolean isStatusSuccess(JSONObject jsonObject) {
		// A missing status reads as empty, so it counts as failure.
		return KEY.SUCCESS.equals(jsonObject.optString(KEY.status));
	}

	public static String getMessage(JSONObject jsonObject) {
		return jsonObject.optString(KEY.message);
	}
}
