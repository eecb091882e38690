/*
 * Shows one image, taken from a URL or else from a local file, in a full-screen dialog with a
 * title header and a footer with share and delete actions. onCreateDialog restores the file and
 * URL from saved state, builds and shows the dialog, then runs initUI, initData and initListener
 * in that order; initData needs the image view that initUI finds. Once the photo loads, pinch-zoom
 * is attached and a tap on the photo fades the header and footer in or out. Confirmed deletion
 * removes the file, reports positionInGrid to the listener and closes the dialog, while an ad
 * banner follows the resume, pause and destroy steps.
 */
package com.tormerel.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormerel.R;
import com.tormerel.controller.AnimationController;
import com.tormerel.controller.ColorController;
import com.tormerel.controller.IntentController;
import com.tormerel.controller.PhotoDownloaderController;
import com.tormerel.controller.UIController;
import com.tormerel.utils.DialogUtils;
import com.tormerel.utils.FileUtils;
import com.tormerel.utils.TextUtils;
import com.tormerel.views.ActionSheet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

@SuppressLint({ "InlinedApi", "NewApi" })
public class DialogImageBrowser extends DialogFragment implements 
OnClickListener {

	private Dialog dialog;
	private Activity activity;
	private ImageView iv;		
	private String url;
	private File file;
	private AdView adView;
	private RelativeLayout header, footer;
	// Stays -1 unless the three-argument constructor set it; it is handed back unchanged to the
	// delete listener, and it is not saved, so a recreated dialog reports -1.
	private int positionInGrid = -1;
	private OnDeleteImageListener onDeleteImageListener;
	
	/**
	 * For the framework, which recreates the dialog after a rotation or a restore: the file and URL
	 * come back from the saved state, the delete listener does not.
	 */
	public DialogImageBrowser() {
	}
	
	public DialogImageBrowser(File file) {
		this.file = file;
	}
	
	public DialogImageBrowser(File file, int positionInGrid, OnDeleteImageListener onDeleteImageListener) {
		this.file = file;
		this.positionInGrid = positionInGrid;
		this.onDeleteImageListener = onDeleteImageListener;
	}
	
	public DialogImageBrowser(String url) {
		this.url = url;
	}
	
	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only these two values survive recreation; onCreateDialog reads them back under the same
		// keys.
		outState.putSerializable("file", file);
		outState.putString("url", url);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			file = (File) savedInstanceState.getSerializable("file");
			url = savedInstanceState.getString("url");
		}
		// The views are looked up after setContentView, so this order must hold; initData would
		// hit a null image view if it ran before initUI.
		dialog = DialogUtils.getNewDialog(activity);
		dialog.setContentView(R.layout.dialog_image_browser);		
		dialog.show();
		initUI();
		initData();
		initListener();
		return dialog;
	}

	private void initUI() {
		header = (RelativeLayout) dialog.findViewById(R.id.header);
		footer = (RelativeLayout) dialog.findViewById(R.id.footer);
		iv = (ImageView) dialog.findViewById(R.id.iv);				
		// A non-empty URL wins over the file; the title is the text after the last '/', e.g.
		// "/sdcard/Pics/a.jpg" gives "a.jpg", and a path with no '/' stays whole because
		// lastIndexOf returns -1.
		String path = TextUtils.isStringNull(url) ? file.getPath() : url;
		UIController.setupUIParent(activity, 
			dialog.findViewById(R.id.header), 
			(ImageView) dialog.findViewById(R.id.ivLeft), R.drawable.ic_small_back, new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			}, 
			(TextView) dialog.findViewById(R.id.tvTitle), path.substring(path.lastIndexOf('/') + 1));
		ColorController.setBackgroundColor(activity, dialog.findViewById(R.id.footer));
	}
	
	private void initData() {
		if (!TextUtils.isStringNull(url)) {
			// The zoom attacher and its tap listener are added only on success, so after a failed
			// load taps never toggle the header and footer.
			PhotoDownloaderController.loadPhoto(activity, url, iv, true, new Callback() {				
				@Override
				public void onSuccess() {
					new PhotoViewAttacher(iv).setOnPhotoTapListener(new PhotoTapListener());					
				}
				
				@Override
				public void onError() {
					
				}
			});
		} else {
			PhotoDownloaderController.loadPhoto(activity, file, iv, true, new Callback() {
				@Override
				public void onSuccess() {
					new PhotoViewAttacher(iv).setOnPhotoTapListener(new PhotoTapListener());
				}
				
				@Override
				public void onError() {
					
				}
			});
		}		
	}
	
	// When hiding, the fade starts before GONE; when showing, VISIBLE is set first so the fade-in
	// is drawn.
	private class PhotoTapListener implements OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			if (header.getVisibility() == View.VISIBLE) {
				header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
				header.setVisibility(View.GONE);
				footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
				footer.setVisibility(View.GONE);
			} else {
				header.setVisibility(View.VISIBLE);
				header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
				footer.setVisibility(View.VISIBLE);
				footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
			}	
		}
	}
	
	private void initListener() {	
		dialog.findViewById(R.id.llShare).setOnClickListener(this);
		dialog.findViewById(R.id.llDelete).setOnClickListener(this);
	}
	
	// Runs on every resume, each time with a new listener and ad request; the banner becomes
	// visible only once an ad arrives.
	private void initAdmob() {
		adView = (AdView) dialog.findViewById(R.id.adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	public void onResume() {
		initAdmob();
		// adView is null until the first onResume, which is why pause and destroy check it too.
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}
	
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		AnimationController.setAnimationClick(v);
		if (v.getId() == R.id.llShare) {
			// Uses the same URL-over-file choice as the title.
			IntentController.sharePhoto(activity, TextUtils.isStringNull(url) ? file.getPath() : url);
		} else if (v.getId() == R.id.llDelete) {
			ActionSheet actionSheetDel = new ActionSheet(activity);
			actionSheetDel.setMessage(activity.getString(R.string.confirmDeleteFile));
			actionSheetDel.addActionOk(new OnClickListener() {
				@Override
				public void onClick(View okView) {
					// Acts on the file even when a URL is shown; the listener is told after the
					// delete and before dismissal.
					FileUtils.deleteFile(activity, file);
					if (onDeleteImageListener != null) {
						onDeleteImageListener.onDeleted(positionInGrid);
					} 
					dismiss();
				}
			});
			actionSheetDel.show();
		}
	}

	public interface OnDeleteImageListener {
		public void onDeleted(int positionInGrid);
	}
	
}
