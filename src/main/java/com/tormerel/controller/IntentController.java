package com.tormerel.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.tormerel.R;
import com.tormerel.utils.AppUtils;

import java.io.File;

public class IntentController {

	private static String feedbackEmail = "feedback@tormerel.com";

	// Sends a text with the app's name and its store link.
	public static void shareApp(Activity activity) {
		// The link is built from the package name, so it fits whichever app carries this code.
		String link = "https://play.google.com/store/apps/details?id=" + AppUtils.getAppPackage(activity);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName(activity));
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.textviewFormatShareAppNormal, AppUtils.getAppName(activity), link));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shareApp)));
	}

	// Opens an e-mail to the maker with the app's name in the subject.
	public static void feedback(Activity activity) {
		// The mailto: URI lets only mail apps answer ACTION_SENDTO.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackEmail));
		intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName(activity));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)));
	}

	// A URL is sent as text, a file as a stream.
	public static void sharePhoto(Activity activity, String pathOrUrl) {
		// Only these two schemes count as URLs; anything else is taken as a file path.
		if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, pathOrUrl);
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
		} else {
			shareFile(activity, pathOrUrl);
		}
	}

	// Sends the file as a stream with the type of its extension.
	public static void shareFile(Activity activity, String path) {
		// Taken from the name itself: getFileExtensionFromUrl gives "" for names with spaces.
		String name = new File(path).getName();
		// For a name with no dot, lastIndexOf gives -1 and the whole name is looked up; "a.jpg"
		// looks up "jpg".
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
		Intent intent = new Intent(Intent.ACTION_SEND);
		// An unknown extension falls back to any type.
		intent.setType(type == null ? "*/*" : type);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}
}
