/*
 * Plays animation resources on views, either the shared tap flash or one the caller names, loading
 * the animation anew on each call.
 */
package com.tormerel.controller;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.tormerel.R;

public class AnimationController {

	// A short flash that shows the view was tapped.
	public static void setAnimationClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.alpha));
	}

	public static void startAnimation(Activity activity, View v, int animResource) {
		v.startAnimation(AnimationUtils.loadAnimation(activity, animResource));
	}
}
