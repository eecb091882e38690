/*
 * Renders a list of OptionItem rows, where each row is either a section title or a selectable
 * entry with a checkbox or a trailing image. Rows are kept in this adapter's own list as well as
 * in the ArrayAdapter base storage. getCount and getItem read only the adapter's own list, so what
 * is shown is whatever went through add(OptionItem). getView builds a fresh row on every call and
 * switches layouts, background and icons from the item's flags.
 */
package com.tormerel.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormerel.R;
import com.tormerel.adapters.rows.OptionItem;
import com.tormerel.controller.ColorController;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends ArrayAdapter<OptionItem> {

	private Activity activity;
	/**
	 * Only add(OptionItem) appends here, and every count and lookup reads this list, so items
	 * given to the base class any other way are not displayed.
	 */
	private List<OptionItem> arrayList = new ArrayList<OptionItem>();

	public OptionAdapter(Activity context) {
		// Resource id 0 is passed because getView inflates its own layout and never relies on the
		// base class inflating one.
		super(context, 0);
		this.activity = context;
	}

	public void add(OptionItem object) {
		arrayList.add(object);
		super.add(object);
	}

	@Override
	public int getCount() {
		return this.arrayList.size();
	}

	@Override
	public OptionItem getItem(int index) {
		return this.arrayList.get(index);
	}

	@Override
	@SuppressLint({ "ResourceAsColor", "ViewHolder" })
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored, so a new row is inflated for every position, which is why the
		// ViewHolder lint warning is suppressed.
		View v = inflater.inflate(R.layout.ui_list_item_option, parent, false);

		RelativeLayout layoutTitle = (RelativeLayout) v.findViewById(R.id.layoutTitle);
		RelativeLayout layoutItem = (RelativeLayout) v.findViewById(R.id.layoutItem);
		TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
		TextView tvItem = (TextView) v.findViewById(R.id.tvItem);
		ImageView ivCheckboxItem = (ImageView) v.findViewById(R.id.ivCheckboxItem);
		ImageView ivItem = (ImageView) v.findViewById(R.id.ivItem);
		
		// The trailing image is tinted with a fixed gray on every row, before the item's flags are
		// read.
		ColorController.setTintColor(activity, ivItem, R.color.graye);

		OptionItem optionItem = getItem(position);

		// The title and item layouts are exclusive: isTitle true shows only the title bar, false
		// shows only the item body.
		layoutTitle.setVisibility(optionItem.isTitle ? View.VISIBLE : View.GONE);
		layoutItem.setVisibility(optionItem.isTitle ? View.GONE : View.VISIBLE);
		// Selected items get the list_selector2 background so the current choice stands out.
		// Others use the plain selector.
		layoutItem.setBackgroundResource(optionItem.isSelected ? R.drawable.list_selector2 : R.drawable.list_selector);

		tvTitle.setText(optionItem.name);
		tvItem.setText(optionItem.name);

		ivCheckboxItem.setVisibility(optionItem.isCheckbox ? View.VISIBLE : View.GONE);
		ivCheckboxItem.setImageResource(optionItem.isChecked ? R.drawable.ic_small_check_checked
				: R.drawable.ic_small_check_uncheck);

		// The checkbox and the trailing image never show together: isCheckbox true shows the
		// checkbox and hides ivItem, false does the reverse.
		v.findViewById(R.id.ivItem).setVisibility(optionItem.isCheckbox ? View.GONE : View.VISIBLE);
		
		// The two-argument overload tints the checkbox after its checked or unchecked image has
		// been set.
		ColorController.setTintColor(activity, ivCheckboxItem);

		return v;
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// //////////////////////////////Decode Image/////////////////////////////////////
	// //////////////////////////////////////////////////////////////////////////////

	public Bitmap decodeToBitmap(byte[] decodedByte) {
		// BitmapFactory returns null when the bytes are not a decodable image, and a null array
		// fails when its length is read.
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

}
