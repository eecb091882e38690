package com.tormerel.views.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The view around a form whose spinner shows while a request runs.
 */
public class PullToRefreshView extends SwipeRefreshLayout {

	public PullToRefreshView(Context context) {
		super(context);
	}

	/**
	 * Layout inflation uses this constructor; both constructors only pass their arguments to the
	 * parent.
	 */
	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
