package com.tormerel.gallery.utils;

import com.nostra13.universalimageloader.core.ImageLoader;

public class UniversalImageLoadTool {

	// True when the ImageLoader already has a configuration.
	public static boolean checkImageLoader() {
		// Images can be loaded only once the loader has been given a configuration.
		return ImageLoader.getInstance().isInited();
	}
}
