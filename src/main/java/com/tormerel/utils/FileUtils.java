package com.tormerel.utils;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

public class FileUtils {

	// The external storage's root path.
	public static String folderSystem = Environment.getExternalStorageDirectory().getPath();

	// True when the storage is mounted and the folder under it exists or was made.
	public static boolean isSDCardOK(String folder) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return false;
		}
		File dir = new File(folderSystem + "/" + folder);
		// mkdirs also makes missing parents; false when the folder cannot be made.
		return dir.isDirectory() || dir.mkdirs();
	}

	// A browser opened on a URL has no file to delete.
	public static boolean deleteFile(Activity activity, File file) {
		// False for a null file or a failed delete.
		return file != null && file.delete();
	}

	// Deletes the folder with all that it holds.
	public static void deleteFolder(File folder) {
		File[] files = folder.listFiles();
		// listFiles gives null for a plain file or an unreadable folder; then only the delete
		// below is tried.
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteFolder(file);
				} else {
					file.delete();
				}
			}
		}
		// A folder deletes only once it is empty, so this comes after its contents; failures are
		// ignored.
		folder.delete();
	}

	// Tells the media scanner that the file is gone.
	public static void scanDeletedFile(Activity activity, String path) {
		// No MIME type and no callback: the scanner finds out for itself that the file is gone.
		MediaScannerConnection.scanFile(activity, new String[] { path }, null, null);
	}
}
