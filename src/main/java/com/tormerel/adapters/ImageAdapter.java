/*
 * Feeds a list of picture paths to an adapter view, where each cell's root view is itself the
 * ImageView that receives the picture.
 */
package com.tormerel.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tormerel.R;
import com.tormerel.adapters.rows.RowImage;
import com.tormerel.controller.PhotoDownloaderController;

import java.io.File;
import java.util.ArrayList;

// One cell a picture, shown centre-cropped.
public class ImageAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<RowImage> itemList;

	public ImageAdapter(Activity activity, ArrayList<RowImage> itemList) {
		this.activity = activity;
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
		// The position serves as the id, so ids shift when the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.row_image, null);
		}
		// Every call, also for a reused cell, asks the controller to load the picture at this
		// position's path into the cell.
		PhotoDownloaderController.loadPhotoCenterCrop(activity, new File(itemList.get(position).getPath()), (ImageView) convertView, true);
		return convertView;
	}
}
