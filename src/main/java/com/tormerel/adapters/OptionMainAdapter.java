/*
 * Renders main-menu rows, each an icon and a title taken from an OptionMainItem. Like
 * OptionAdapter, it keeps its own list filled only by add(OptionMainItem), and getCount and
 * getItem read that list. getView inflates a new row per call, tints both images, then fills in
 * the icon resource and the title.
 */
package com.tormerel.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormerel.R;
import com.tormerel.adapters.rows.OptionMainItem;
import com.tormerel.controller.ColorController;

import java.util.ArrayList;
import java.util.List;

public class OptionMainAdapter extends ArrayAdapter<OptionMainItem> {

	private Activity activity;
	/**
	 * This list is the source for count and lookup. Only add(OptionMainItem) fills it.
	 */
	private List<OptionMainItem> arrayList = new ArrayList<OptionMainItem>();

	public OptionMainAdapter(Activity context) {
		super(context, 0);
		this.activity = context;
	}

	public void add(OptionMainItem object) {
		arrayList.add(object);
		super.add(object);
	}

	@Override
	public int getCount() {
		return this.arrayList.size();
	}

	@Override
	public OptionMainItem getItem(int index) {
		return this.arrayList.get(index);
	}

	@Override
	@SuppressLint({ "ResourceAsColor", "ViewHolder" })
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is never reused.
		View v = inflater.inflate(R.layout.ui_list_option_main, parent, false);

		ImageView iv = (ImageView) v.findViewById(R.id.iv);
		TextView tv = (TextView) v.findViewById(R.id.tv);
		ImageView iv2 = (ImageView) v.findViewById(R.id.iv2);

		// iv2 gets a fixed gray tint. iv gets the default tint of the two-argument overload.
		ColorController.setTintColor(activity, iv2, R.color.graye);
		ColorController.setTintColor(activity, iv);

		OptionMainItem optionItem = getItem(position);
		// icon is used as a drawable resource id, so it must name a valid drawable.
		iv.setImageResource(optionItem.icon);
		tv.setText(optionItem.title);

		return v;
	}

}
