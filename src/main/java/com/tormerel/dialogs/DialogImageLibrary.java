/*
 * Lists the image files in a folder under external storage as a staggered grid and lets the user
 * open, delete or clear them. onCreateDialog restores the folder name, builds and shows the
 * dialog, then runs initUI, initData and initListener, in which initUI finds the grid that the
 * other two use. Tapping a cell opens DialogImageBrowser with that file and position, and the
 * browser's delete callback removes the matching row. A long press deletes one file after
 * confirmation, and the header's right button offers deleting the whole folder. An ad banner is
 * reloaded on each resume and paused and destroyed with the fragment.
 */
package com.tormerel.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormerel.R;
import com.tormerel.adapters.ImageAdapter;
import com.tormerel.adapters.rows.RowImage;
import com.tormerel.controller.AnimationController;
import com.tormerel.controller.DialogController;
import com.tormerel.controller.UIController;
import com.tormerel.utils.DialogUtils;
import com.tormerel.utils.FileUtils;
import com.tormerel.views.ActionSheet;
import com.tormerel.views.staggeredgridview.StaggeredGridView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class DialogImageLibrary extends DialogFragment {

	private Activity activity;
	private AdView adView;
	private Dialog dialog;
	private ImageAdapter adapter;
	/**
	 * Holds the grid rows, newest listing entry first; it stays null when the folder is missing or
	 * has no entries, since initData then creates neither it nor the adapter.
	 */
	private ArrayList<RowImage> listData;
	/**
	 * A path relative to the external storage root, joined with "/".
	 */
	private String imageDirectory;
	private StaggeredGridView gv;
	
	/**
	 * For the framework, which recreates the dialog after a rotation or a restore; the folder
	 * comes back from the saved state.
	 */
	public DialogImageLibrary() {
	}
	
	public DialogImageLibrary(String imageDirectory) {
		this.imageDirectory = imageDirectory;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imageDirectory", imageDirectory);
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			imageDirectory = savedInstanceState.getString("imageDirectory");
		}
		dialog = DialogUtils.getNewDialog(activity);
		dialog.setContentView(R.layout.dialog_image_library);
		dialog.show();
		initUI();
		initData();
		initListener();
		return dialog;
	}
	
	private void initUI() {
		UIController.setupUIParent(activity, dialog.findViewById(R.id.header), 
			(ImageView) dialog.findViewById(R.id.ivLeft), R.drawable.ic_small_back, new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationController.setAnimationClick(v);
				dismiss();
			}
		}, (ImageView) dialog.findViewById(R.id.ivRight), R.drawable.ic_small_up, new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationController.setAnimationClick(v);
				ActionSheet actionSheet = new ActionSheet(activity);
				// The flag passed is true only when the list exists and has at least one row.
				actionSheet.addAction(getString(R.string.deleteAll), new OnClickListener() {
					@Override
					public void onClick(View view) {
						ActionSheet actionSheetDelAll = new ActionSheet(activity);
						actionSheetDelAll.setMessage(getString(R.string.confirmDeleteFileAll));
						actionSheetDelAll.addActionOk(new OnClickListener() {
							@Override
							public void onClick(View okView) {
								// The whole folder is deleted, and removeAll with the list itself
								// empties it, so the grid shows its empty view.
								FileUtils.deleteFolder(new File(Environment.getExternalStorageDirectory() + "/" + imageDirectory));
								listData.removeAll(listData);
								adapter.notifyDataSetChanged();
							}
						});
						actionSheetDelAll.show();
					}
				}, listData != null && listData.size() > 0);
				actionSheet.show();
			}
		}, (TextView) dialog.findViewById(R.id.tvTitle), getString(R.string.library));
		gv = (StaggeredGridView) dialog.findViewById(R.id.gv);
		// The image named ivEmpty is shown whenever the grid has no rows, including when no
		// adapter was ever set.
		gv.setEmptyView(dialog.findViewById(R.id.ivEmpty));
	}
	
	private void initData() {
		// For example, "Photos" becomes "<external root>/Photos"; listFiles returns null when that
		// path is not a readable directory.
		File dir = new File(Environment.getExternalStorageDirectory() + "/" + imageDirectory);
		File[] listFile = dir.listFiles();
		if (listFile != null && listFile.length > 0) {
			listData = new ArrayList<RowImage>();
			adapter = new ImageAdapter(activity, listData);
			gv.setAdapter(adapter);	
			// Subfolders are skipped, and the suffix test is case-sensitive, so "a.JPG" is left
			// out; inserting at index 0 reverses the listing, e.g. a, b, c becomes c, b, a.
			for (File file: listFile) {
				if (!file.isDirectory()) {
					if (file.getName().endsWith(".png") || 
						file.getName().endsWith(".jpg") ||
						file.getName().endsWith(".jpeg") ||
						file.getName().endsWith(".gif") ||
						file.getName().endsWith(".bmp") ||
						file.getName().endsWith(".webp")) {
						listData.add(0, new RowImage(file.getPath()));
						adapter.notifyDataSetChanged();
					}
				}
			}
		}		
	}
	
	private void initListener() {
		gv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// The tag is the browser's simple class name, and the browser opens only when this
				// check returns true.
				if (DialogController.enableShowDialogFragment(getFragmentManager(), DialogImageBrowser.class.getSimpleName())) {
					// The position goes along so the browser's callback removes the same row from
					// listData.
					new DialogImageBrowser(new File(listData.get(position).getPath()), position, new DialogImageBrowser.OnDeleteImageListener() {						
						@Override
						public void onDeleted(int positionInGrid) {
							listData.remove(positionInGrid);
							adapter.notifyDataSetChanged();
						}
					}).show(getFragmentManager(), DialogImageBrowser.class.getSimpleName());	
				}
			}
		});
		gv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				ActionSheet actionSheet = new ActionSheet(activity);
				actionSheet.addAction(getString(R.string.delete), new OnClickListener() {
					@Override
					public void onClick(View v) {
						ActionSheet actionSheetDel = new ActionSheet(activity);
						actionSheetDel.setMessage(activity.getString(R.string.confirmDeleteFile));
						actionSheetDel.addActionOk(new OnClickListener() {
							@Override
							public void onClick(View okView) {
								// position is the one captured at the long press; the file is
								// deleted first, then its row.
								FileUtils.deleteFile(activity, new File(listData.get(position).getPath()));
								listData.remove(position);
								adapter.notifyDataSetChanged();
							}
						});
						actionSheetDel.show();
					}
				});
				actionSheet.show();
				// Returning true consumes the long press, so the item click does not also fire.
				return true;
			}
		});
	}
	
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
		// A new ad request is made on every resume, not only the first.
		initAdmob();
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
	
}
