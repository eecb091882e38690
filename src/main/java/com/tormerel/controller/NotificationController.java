/*
 * Builds and posts one notification whose sound, vibration and light are each turned on by a
 * stored setting, and whose tap reopens the app through its launch intent. cancelAllNotification
 * removes every notification this app has posted.
 */
package com.tormerel.controller;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.tormerel.R;
import com.tormerel.connector.KEY;
import com.tormerel.settings.AppSettings;
import com.tormerel.utils.AppUtils;

public class NotificationController {
	
	/**
	 * Every post uses this id, so while it stays unchanged a new notification replaces the one
	 * already shown instead of stacking.
	 */
	public static int notificationId = 1;

	public static void showNotification(Context context,
									int smallIconNotification, 
									String title, 
									String message) {

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setSmallIcon(smallIconNotification)
			.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), AppUtils.getAppIcon(context)))
			.setContentTitle(title)
			.setTicker(message)
			.setContentText(message)
			.setAutoCancel(true);
		
		// 1 is passed as the default value, so sound, vibration and light are on until a setting
		// holds something other than 1.
		if (DataController.getData(context, KEY.settingSound, 1)==1) {
			// The URI names the raw resource by its numeric id under the app package, the form
			// that android.resource URIs take.
			mBuilder.setSound(Uri.parse("android.resource://" + AppUtils.getAppPackage(context) + "/" + R.raw.notification_tone));
		}
		
		if (DataController.getData(context, KEY.settingVibrate, 1)==1) {
			// The pattern alternates off and on: wait 100 ms, vibrate 200 ms, pause 100 ms,
			// vibrate 300 ms.
			mBuilder.setVibrate(new long[]{100,200,100,300});
		}

		if (DataController.getData(context, KEY.settingLight, 1)==1) {
			// Arguments are ARGB color, on time and off time in milliseconds; the light takes the
			// app colour.
			mBuilder.setLights(AppSettings.getAppColor(context), 234, 2345);
		}
		
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across posts, updating
		// it rather than creating another.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(pendingIntent);
	
		NotificationManager nM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nM.notify(notificationId,mBuilder.build());
	}
	
	public static void cancelAllNotification(Context c) {
		NotificationManager nM = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
		nM.cancelAll();
	}
}
