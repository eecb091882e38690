/*
 * Shows media files as thumbnails. A row whose duration is -1 is loaded directly as a photo. Any
 * other row is a video, whose thumbnail is read from a cached jpg or else generated on a
 * background thread. A new video thumbnail is then written to the cache on a second thread and
 * loaded from there. Each icon view is tagged with its file name, so results that arrive after the
 * row has been recycled for another file are discarded. The list passed in is held by reference,
 * not copied.
 */
package com.tormerel.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tormerel.R;
import com.tormerel.adapters.rows.RowVideoImage;
import com.tormerel.controller.PhotoDownloaderController;
import com.tormerel.utils.FileUtils;
import com.tormerel.utils.PhotoUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VideoImageAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private Activity activity;
	private List<RowVideoImage> itemList;
	/**
	 * Shared across calls and overwritten on each getView. It is only meaningful inside the
	 * current call, so it is copied to a local before the threads are started.
	 */
	private ViewHolder viewHolder;

	public VideoImageAdapter(Activity activity, List<RowVideoImage> itemList) {
		this.activity = activity;
		this.layoutInflater = LayoutInflater.from(activity);
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf compares with equals, which RowVideoImage does not override, so the same object
		// placed twice in the list reports the id of its first position.
		return itemList.indexOf(getItem(position));
	}

	@SuppressLint({ "InflateParams", "DefaultLocale", "SimpleDateFormat" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated with a null root, so the row layout's own parameters are not resolved
			// against the parent.
			convertView = layoutInflater.inflate(R.layout.row_video_image, null);
			viewHolder.ivFileIcon = (ImageView) convertView.findViewById(R.id.ivFileIcon);
			viewHolder.ivVideo = (ImageView) convertView.findViewById(R.id.ivVideo);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final RowVideoImage item = itemList.get(position);
		// keep this row's holder; the field is overwritten by later getView calls
		final ViewHolder holder = viewHolder;
		// a recycled row's icon is tagged with the file it now shows; late thumbnails of the file
		// it showed before are dropped
		holder.ivFileIcon.setTag(item.getFile().getName());

		// The video badge shows for every row whose duration is not -1.
		holder.ivVideo.setVisibility(item.getFileDuration() == -1 ? View.GONE : View.VISIBLE);

		if (item.getFileDuration() == -1)
			PhotoDownloaderController.loadPhotoCenterCrop(activity, item.getFile(), holder.ivFileIcon, true);

		else {
			// The cached thumbnail name is the file name plus ".jpg", for example clip.mp4 becomes
			// Cache/clip.mp4.jpg under FileUtils.folderSystem.
			File file = new File(FileUtils.folderSystem + "/CAOMobile/data/Cache/"
					+ item.getFile().getName() + ".jpg");

			if (file.exists())
				PhotoDownloaderController.loadPhotoCenterCrop(activity, file, holder.ivFileIcon, true);
			else {
				// Any pending Picasso load into this recycled view is cancelled so it cannot
				// replace the loading placeholder set next.
				Picasso.with(activity).cancelRequest(holder.ivFileIcon);
				holder.ivFileIcon.setImageResource(R.drawable.ic_xxl_photo_loading);
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Frame extraction runs off the UI thread. It may yield null when no frame
						// can be read, which leads to the broken-photo icon.
						final Bitmap bitmap = createThumbnailFromPath(item.getFile().getPath());

						// The result is applied on the UI thread because views may only be changed
						// there.
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (!item.getFile().getName().equals(holder.ivFileIcon.getTag()))
									return;
								if (bitmap != null)
									setVideoIcon(bitmap, holder.ivFileIcon, item.getFile().getName());
								else
									holder.ivFileIcon.setImageResource(R.drawable.ic_xxl_photo_broken);
							}
						});
					}
				}).start();
			}
		}

		return convertView;
	}

	private void setVideoIcon(final Bitmap bitmap, final ImageView iv, final String fileId) {
		// The thumbnail is cached only when the SD card check on the cache folder passes.
		// Otherwise it is shown straight away without saving.
		if (FileUtils.isSDCardOK("CAOMobile/data/Cache")) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					// Saving through PhotoUtils runs on its own thread, and the returned path is
					// then loaded with the same center-crop loader used for cache hits.
					final String photoPath = PhotoUtils.getPathBitmapProcessed(activity,
							"CAOMobile/data/Cache", fileId, bitmap);

					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (!fileId.equals(iv.getTag()))
								return;
							// a thumbnail that could not be cached is shown as it is
							if (photoPath != null)
								PhotoDownloaderController.loadPhotoCenterCrop(activity, new File(photoPath), iv, true);
							else
								iv.setImageBitmap(bitmap);
						}
					});
				}
			}).start();

		} else
			iv.setImageBitmap(bitmap);
	}

	/**
	 * Caches one row's two image views, stored in the row's tag so recycled rows skip
	 * findViewById.
	 */
	public class ViewHolder {
		public ImageView ivFileIcon;
		public ImageView ivVideo;
	}

	public Bitmap createThumbnailFromPath(String filePath) {
		// MINI_KIND asks for a small thumbnail, and the result is null if the video cannot be
		// read.
		return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
	}

	public Bitmap createThumbnailAtTime(String filePath, int timeInSeconds) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(filePath);
			// Seconds become microseconds, so 3 seconds is 3,000,000. OPTION_CLOSEST_SYNC returns
			// the nearest sync frame, which can differ from the exact time requested.
			return retriever.getFrameAtTime(timeInSeconds * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
		} finally {
			try {
				// Release runs in finally so the native retriever is freed even when setDataSource
				// or frame extraction throws.
				retriever.release();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
