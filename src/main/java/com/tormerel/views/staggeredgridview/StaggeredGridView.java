package com.tormerel.views.staggeredgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid that the media dialogs show their files in.
 */
public class StaggeredGridView extends GridView {

	public StaggeredGridView(Context context) {
		super(context);
	}

	/**
	 * Layout XML needs this constructor to declare the grid.
	 */
	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
