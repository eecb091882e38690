/*
 * Loads images into an ImageView through Picasso from a URL, a File or a drawable resource id.
 * Each source has a plain form and a fit-and-center-crop form. URL and file sources also have
 * forms that take a Callback. A flag adds loading and broken-photo drawables. Every request is
 * tagged with the passed Context, so Picasso can pause, resume or cancel all of that screen's
 * requests by that tag.
 */
package com.tormerel.controller;

import android.content.Context;
import android.widget.ImageView;

import com.tormerel.R;
import com.tormerel.connector.API;
import com.tormerel.utils.TextUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PhotoDownloaderController {
	
	
	/* LOAD URL */
	public static void loadPhoto(Context context, 
							String photoUrl,
							ImageView iv, 
							boolean enablePlaceHolder) {
		// When TextUtils.isStringNull reports the URL as missing, it is swapped for
		// API.defaultPhotoCorrupt so Picasso still gets a path to load. The four URL methods share
		// this step.
		if (TextUtils.isStringNull(photoUrl)) {
			photoUrl = API.defaultPhotoCorrupt;
		}
		
		// With the flag, the loading drawable shows until the request ends, and the broken
		// drawable replaces it on failure. Without the flag, neither drawable is set.
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(photoUrl)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .tag(context)
            .into(iv);
		} else {
			Picasso.with(context)
            .load(photoUrl)
            .tag(context)
            .into(iv);
		}
	}
	
	/**
	 * Works like loadPhoto for a URL, but fit() waits until the view is measured and resizes the
	 * image to its bounds. centerCrop then fills those bounds and trims the overflow, keeping the
	 * aspect ratio.
	 */
	public static void loadPhotoCenterCrop(Context context, 
									String photoUrl,
									ImageView iv, 
									boolean enablePlaceHolder) {
		if (TextUtils.isStringNull(photoUrl)) {
			photoUrl = API.defaultPhotoCorrupt;
		}
		
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(photoUrl)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .fit().centerCrop()
            .tag(context)
            .into(iv);
		} else {
			Picasso.with(context)
            .load(photoUrl)
            .fit().centerCrop()
            .tag(context)
            .into(iv);
		}
	}
	
	/* CALLBACK */
	public static void loadPhoto(Context context, 
							String photoUrl,
							ImageView iv, 
							boolean enablePlaceHolder, 
							Callback callback) {
		if (TextUtils.isStringNull(photoUrl)) {
			photoUrl = API.defaultPhotoCorrupt;
		}
				
		// Picasso reports the outcome to callback through onSuccess or onError, after it has set
		// the image or the error drawable.
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(photoUrl)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .tag(context)
            .into(iv, callback);
		} else {
			Picasso.with(context)
            .load(photoUrl)
            .tag(context)
            .into(iv, callback);
		}
	}
	
	/**
	 * The callback form of the center-crop load. fit() may hold the request until the ImageView
	 * has a size, so the callback can fire only after layout.
	 */
	public static void loadPhotoCenterCrop(Context context, 
									String photoUrl,
									ImageView iv, 
									boolean enablePlaceHolder, 
									Callback callback) {
		if (TextUtils.isStringNull(photoUrl)) {
			photoUrl = API.defaultPhotoCorrupt;
		}
				
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(photoUrl)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .fit().centerCrop()
            .tag(context)
            .into(iv, callback);
		} else {
			Picasso.with(context)
            .load(photoUrl)
            .fit().centerCrop()
            .tag(context)
            .into(iv, callback);
		}
	}
	
	
	/* LOAD FILE */
	public static void loadPhoto(Context context, 
							File file,
							ImageView iv, 
							boolean enablePlaceHolder) {
		// File and resource loads have no default-photo fallback, so a failed load shows the
		// broken drawable only when the flag is set.
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(file)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .tag(context)
            .into(iv);
		} else {
			Picasso.with(context)
            .load(file)
            .tag(context)
            .into(iv);
		}
	}
	
	public static void loadPhotoCenterCrop(Context context, 
									File file,
									ImageView iv, 
									boolean enablePlaceHolder) {
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(file)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .fit().centerCrop()
            .tag(context)
            .into(iv);
		} else {
			Picasso.with(context)
            .load(file)
            .fit().centerCrop()
            .tag(context)
            .into(iv);
		}
	}
	
	
	/* LOAD FILE CALLBACK */
	public static void loadPhoto(Context context, 
							File file,
							ImageView iv, 
							boolean enablePlaceHolder, 
							Callback callback) {
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(file)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .tag(context)
            .into(iv, callback);
		} else {
			Picasso.with(context)
            .load(file)
            .tag(context)
            .into(iv, callback);
		}
	}
	
	/**
	 * Combines a file source with fit, center crop and a callback, with the same drawable choices
	 * as the other file loads.
	 */
	public static void loadPhotoCenterCrop(Context context, 
									File file,
									ImageView iv, 
									boolean enablePlaceHolder, 
									Callback callback) {
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(file)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .fit().centerCrop()
            .tag(context)
            .into(iv, callback);
		} else {
			Picasso.with(context)
            .load(file)
            .fit().centerCrop()
            .tag(context)
            .into(iv, callback);
		}
	}
	
	/* LOAD ID FROM RESOURCE */
	public static void loadPhoto(Context context, 
							int resourceId,
							ImageView iv, 
							boolean enablePlaceHolder) {
		// Resource ids are decoded locally by Picasso, and the flag still decides whether the
		// placeholder and error drawables are set.
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(resourceId)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .tag(context)
            .into(iv);
		} else {
			Picasso.with(context)
            .load(resourceId)
            .tag(context)
            .into(iv);
		}
	}
	
	/**
	 * The resource form of the center-crop load. The image is scaled to the measured bounds of the
	 * view, then cropped to fill them.
	 */
	public static void loadPhotoCenterCrop(Context context, 
									int resourceId,
									ImageView iv, 
									boolean enablePlaceHolder) {
		if (enablePlaceHolder) {
			Picasso.with(context)
            .load(resourceId)
            .placeholder(R.drawable.ic_xxl_photo_loading)
            .error(R.drawable.ic_xxl_photo_broken)
            .fit().centerCrop()
            .tag(context)
            .into(iv);
		} else {
			Picasso.with(context)
            .load(resourceId)
            .fit().centerCrop()
            .tag(context)
            .into(iv);
		}
	}
	
}
