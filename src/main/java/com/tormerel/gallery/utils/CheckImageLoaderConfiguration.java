/*
 * Sets up the shared Universal Image Loader singleton, but only when
 * UniversalImageLoadTool.checkImageLoader() returns false. It keeps one decoded size per image in
 * memory and names disc files by MD5 in the app cache directory. Cached files expire by age, and
 * the newest queued load runs first.
 */
package com.tormerel.gallery.utils;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class CheckImageLoaderConfiguration {
	
	// Disc cache max age in seconds (15 days)
	private static final long discCacheLimitTime = 60L * 60 * 24 * 15;
	
	public static void checkImageLoaderConfiguration(Context context)
	{
		if(!UniversalImageLoadTool.checkImageLoader())
		{
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			                .threadPriority(Thread.NORM_PRIORITY)
			                .denyCacheImageMultipleSizesInMemory()
			                .discCacheFileNameGenerator(new Md5FileNameGenerator())
			                .discCache(new LimitedAgeDiscCache(StorageUtils.getCacheDirectory(context), new Md5FileNameGenerator(), discCacheLimitTime))
			                .tasksProcessingOrder(QueueProcessingType.LIFO)
			                .build();
			// Applies the built configuration to the process-wide loader instance.
			ImageLoader.getInstance().init(config);
		}
	}

}
