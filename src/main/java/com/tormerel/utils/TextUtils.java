package com.tormerel.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.util.Patterns;
import android.widget.EditText;

public class TextUtils {

	public static boolean isStringNull(String text) {
		// Empty counts as null; blanks do not.
		return text == null || text.length() == 0;
	}

	// An empty field counts as null.
	public static boolean isStringNull(EditText et) {
		return isStringNull(et.getText().toString());
	}

	// The e-mail of the device's first account that has one; empty when there is none.
	public static String getEmail(Activity activity) {
		for (Account account : AccountManager.get(activity).getAccounts()) {
			if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
				return account.name;
			}
		}
		return "";
	}

	// The owner's name from the device's accounts: the e-mail's part before the '@'.
	public static String getDeviceOwner(Activity activity) {
		String email = getEmail(activity);
		// No '@' gives indexOf -1, held at 0, so an empty name; "name@host" gives "name".
		return email.substring(0, Math.max(email.indexOf('@'), 0));
	}
}
