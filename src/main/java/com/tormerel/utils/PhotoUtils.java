/*
 * Saves bitmaps as JPEG files under FileUtils.folderSystem and maps content URIs back to file
 * paths. Each save method first passes its target folder to FileUtils.isSDCardOK. When that check
 * fails, the method shows a toast and returns null. A write exception also gives null, after
 * printing its stack trace. On success the method returns the written file's path. The variants
 * differ in how the file is named (a caller name, or the current millisecond time) and in JPEG
 * quality (100, 90 or 80).
 */
package com.tormerel.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.tormerel.R;
import com.tormerel.controller.ToastController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PhotoUtils {

	@SuppressLint("SimpleDateFormat")
	static public String getPathPhotoSave(Activity activity, String folderName, String fileName, Bitmap bitmap) {
		String newPhotoPath = null;
		if (FileUtils.isSDCardOK(folderName)) {
			File fileNew = new File(FileUtils.folderSystem + "/" + folderName + "/" + fileName);
			// Keeps an existing file by prefixing a 14-digit second-resolution stamp, so "a.jpg"
			// becomes "<yyyyMMddHHmmss>_a.jpg".
			if (fileNew.exists()) {
				Calendar currentDate = Calendar.getInstance();
				SimpleDateFormat formatter= new SimpleDateFormat("yyyyMMddHHmmss");
				String dateNow = formatter.format(currentDate.getTime());
				fileNew = new File(FileUtils.folderSystem + "/" + folderName + "/" + dateNow + "_" + fileName);
			}
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(fileNew);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();
				// Concatenation uses File.toString, giving the path exactly as it was built above.
				newPhotoPath = "" + fileNew;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			ToastController.toastSDCardNotOK(activity);
		}
		return newPhotoPath;
	}

	static public String getPathBitmapProcessed(Activity activity, String folderName, Bitmap bitmap) 
	{
		String newPhotoPath = null;
		if (FileUtils.isSDCardOK(folderName)) {
			// Builds the name from the current epoch milliseconds, so the caller supplies no file
			// name.
			File fileNew = new File(FileUtils.folderSystem + "/" + folderName+"/Photo_"+System.currentTimeMillis()+".jpg");
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(fileNew);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();
				newPhotoPath = "" + fileNew;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			ToastController.toastLong(activity, activity.getString(R.string.errorSDCard));
		}
		return newPhotoPath;
	}

	static public String getPathBitmapProcessed(Activity activity, String folderName, String fileName, Bitmap bitmap) 
	{
		String newPhotoPath = null;
		if (FileUtils.isSDCardOK(folderName)) {
			// ".jpg" is appended here, so fileName should come without an extension. An existing
			// file of that name is overwritten, and quality is 90 rather than 100.
			File fileNew = new File(FileUtils.folderSystem + "/" + folderName+"/"+fileName+".jpg");
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(fileNew);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.close();
				newPhotoPath = "" + fileNew;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			ToastController.toastLong(activity, activity.getString(R.string.errorSDCard));
		}
		return newPhotoPath;
	}
	
	static public String getPathBitmapProcessed2(Activity activity, String folderParent, String saveToFolderName, Bitmap bitmap) 
	{
		String newPhotoPath = null;
		// Passes the nested parent/child path to the check, so the inner folder is the one it
		// receives.
		if (FileUtils.isSDCardOK(folderParent+"/"+saveToFolderName)) {
			File fileNew = new File(FileUtils.folderSystem + "/" + folderParent+"/"+saveToFolderName+"/Photo_"+System.currentTimeMillis()+".jpg");
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(fileNew);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();
				newPhotoPath = "" + fileNew;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			ToastController.toastLong(activity, activity.getString(R.string.errorSDCard));
		}
		return newPhotoPath;
	}
	
	static public String getPathBitmapProcessedForSmartCamera(Activity activity, String folderParent, String saveToFolderName, Bitmap bitmap) 
	{
		String newPhotoPath = null;
		if (FileUtils.isSDCardOK(folderParent+"/"+saveToFolderName)) {
			File fileNew = new File(FileUtils.folderSystem + "/" + folderParent+"/"+saveToFolderName+"/Photo_"+System.currentTimeMillis()+".jpg");
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(fileNew);
				// Quality 80 trades image fidelity for smaller files than the other save methods.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.close();
				newPhotoPath = "" + fileNew;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			ToastController.toastLong(activity, activity.getString(R.string.errorSDCard));
		}
		return newPhotoPath;
	}
	
	static public String getRealPhotoPathFromURI(Context context, Uri contentURI) {
		// Queries every column, because only DATA is looked up, by name, below.
		Cursor cursor = context.getContentResolver().query(contentURI, null, null, null, null);
		try {
			boolean hasRow = cursor.moveToFirst();
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			System.out.println("idx = " + idx);
			// Covers two cases: a provider that exposes no DATA column, and a cursor with no rows.
			if (idx == -1 || !hasRow) {
				// Returns the four-character text "null", not a null reference, when the provider
				// has no DATA column or no row; callers must compare against that string.
				return "null";
			} else {
				return cursor.getString(idx);
			}
		} finally {
			// Runs on both return paths, so the cursor is closed either way.
			cursor.close();
		}
	}
}
