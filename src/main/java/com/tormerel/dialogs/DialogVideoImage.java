/*
 * Lists the .mp4 and .jpg files of a folder under external storage in a staggered grid and lets
 * the user open, share or delete them. initData scans the folder once when the dialog is created,
 * placing each file at the front of listData and giving images a duration of -1. That marker
 * decides in initItemClick whether a tap opens DialogImageBrowser or VideoPlayerActivity. Single
 * and whole-folder deletes both remove entries from the listData the adapter shows and then notify
 * it. The folder name survives recreation through the saved instance state.
 */
package com.tormerel.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormerel.R;
import com.tormerel.activitys.VideoPlayerActivity;
import com.tormerel.adapters.VideoImageAdapter;
import com.tormerel.adapters.rows.RowVideoImage;
import com.tormerel.controller.AnimationController;
import com.tormerel.controller.DialogController;
import com.tormerel.controller.IntentController;
import com.tormerel.controller.ToastController;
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

public class DialogVideoImage extends DialogFragment {
	/**
	 * Intent extra key that carries a file path to VideoPlayerActivity.
	 */
	public static String videoURL = "videoURL";
	
	/**
	 * Folder relative to the external storage root; a value of "X" means the path root + "/X/".
	 */
	private String directory;
	private Activity activity;
	private Dialog dialog;
	/**
	 * The list and adapter are replaced each time initData runs.
	 */
	private StaggeredGridView gv;
	private ArrayList<RowVideoImage> listData;
	private VideoImageAdapter adapter;
	private AdView adView;
	
	/**
	 * For the framework, which recreates the dialog after a rotation or a restore; the directory
	 * comes back from the saved state.
	 */
	public DialogVideoImage() {
	}
	
	public DialogVideoImage(String directory) {
		this.directory = directory;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under "directory" and read back in onCreateDialog.
		outState.putString("directory", directory);
	}
	
	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;

		super.onAttach(activity);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// On a first creation savedInstanceState is null and the value from the constructor stays.
		if (savedInstanceState != null) {
			directory = savedInstanceState.getString("directory");
		}
		dialog = DialogUtils.getNewDialog(activity);
		
		dialog.setContentView(R.layout.dialog_video_image);
		dialog.show();
		
		// initUI must run first: it assigns gv, which initData gives its adapter and initListener
		// its listeners.
		initUI();
		initData();
		initListener();
		
		return dialog;
	}
	
	private void initUI() {
		gv = (StaggeredGridView) dialog.findViewById(R.id.gv);
		// The empty image is shown whenever the adapter has no items.
		gv.setEmptyView(dialog.findViewById(R.id.ivEmpty));
		
		UIController.setupUIParent(
				activity, 
				dialog.findViewById(R.id.header), 
				(ImageView) dialog.findViewById(R.id.ivLeft), 
				R.drawable.ic_small_back, 
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AnimationController.setAnimationClick(v);
						dismiss();
					}
				}, 
				(ImageView) dialog.findViewById(R.id.ivRight), 
				R.drawable.ic_small_up, 
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AnimationController.setAnimationClick(v);
						
						ActionSheet actionSheet = new ActionSheet(activity);
						
						// The third argument is whether the list has any entries, worked out each
						// time the menu opens.
						actionSheet.addAction(getString(R.string.deleteAll), new View.OnClickListener() {
							
							@Override
							public void onClick(View view) {
								ActionSheet actionSheetDelAll = new ActionSheet(activity);
								actionSheetDelAll.setMessage(getString(R.string.areYouSure));
								actionSheetDelAll.addActionOk(new View.OnClickListener() {
									
									@Override
									public void onClick(View okView) {
										// Deletes the whole folder, then empties listData in place
										// so the adapter keeps the same list instance.
										FileUtils.deleteFolder(new File(Environment.getExternalStorageDirectory() + "/" + directory + "/"));
										
										listData.removeAll(listData);
										adapter.notifyDataSetChanged();
									}
								});
								actionSheetDelAll.show();
							}
						}, listData.size() > 0);
						
						actionSheet.show();
					}
				}, 
				(TextView) dialog.findViewById(R.id.tvTitle),
				getString(R.string.library));
	}
	
	private void initData() {
		// Each run makes a new list and adapter.
		listData = new ArrayList<RowVideoImage>();
		
		adapter = new VideoImageAdapter(activity, listData);
		gv.setAdapter(adapter);
		
		File dir = new File(Environment.getExternalStorageDirectory() + "/" + directory + "/");
		// listFiles returns null when the folder is missing or not a directory, and that case
		// leaves the list empty.
		File[] listFile = dir.listFiles();
		
		if (listFile != null && listFile.length > 0) {
			for (File file : listFile) {
				// Subfolders are skipped, and the suffix match is case-sensitive, so "a.JPG" is
				// not listed.
				if (!file.isDirectory()) {
					if (file.getName().endsWith(".mp4") ||
							file.getName().endsWith(".jpg")) {
						// A player is created for every matching file, images included. If create
						// returns null for an .mp4, that video also gets -1 and opens as an image.
						MediaPlayer mpl = MediaPlayer.create(activity, Uri.parse(file.getPath()));
						// Images get a duration of -1 so they open in the image browser instead of the player
						if (file.getName().endsWith(".mp4") && mpl != null) {
							// Inserting at index 0 reverses listFiles order; for example, files
							// returned as a, b, c appear as c, b, a.
							listData.add(0, new RowVideoImage(file, mpl.getDuration()));
						} else {
							listData.add(0, new RowVideoImage(file, -1L));
						}
						if (mpl != null) {
							// The player is used only to read the duration and is released at
							// once.
							mpl.release();
						}

						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
	
	private void initListener() {
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				AnimationController.setAnimationClick(view);
				initItemClick(position);
			}
		});
		
		gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				AnimationController.setAnimationClick(view);
				initItemLongClick(position);
				
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		});
	}
	
	private void initItemClick(int position) {
		final RowVideoImage item = listData.get(position);
		
		// For images, the browser reports deletions by grid position, and the matching entry is
		// removed here.
		if (item.getFileDuration() == -1) {
			// The browser opens only if DialogController allows a dialog with this tag.
			if (DialogController.enableShowDialogFragment(getFragmentManager(), DialogImageBrowser.class.getSimpleName())) {
				new DialogImageBrowser(item.getFile(), position, new DialogImageBrowser.OnDeleteImageListener() {
					
					@Override
					public void onDeleted(int positionInGrid) {
						listData.remove(positionInGrid);
						adapter.notifyDataSetChanged();
					}
				}).show(getFragmentManager(), DialogImageBrowser.class.getSimpleName());
			}
		} else {
			Intent intent = new Intent(activity, VideoPlayerActivity.class );
			intent.putExtra(videoURL, item.getFile().getPath());
			// Videos play in a separate activity, given the path under the videoURL key.
			startActivityForResult(intent, 0);
		}
	}
	
	private void initItemLongClick(final int position) {
		final RowVideoImage item = listData.get(position);
		
		ActionSheet actionSheet = new ActionSheet(activity);
		actionSheet.setTitle(item.getFile().getName());
		
		actionSheet.addAction(getString(R.string.open), new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Open does the same as a plain tap on the same position.
				initItemClick(position);
			}
		});
		
		actionSheet.addAction(getString(R.string.share), new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				IntentController.shareFile(activity, item.getFile().getPath());
			}
		});
		
		actionSheet.addAction(getString(R.string.delete), new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ActionSheet actionSheetDel = new ActionSheet(activity);
				actionSheetDel.setMessage(getString(R.string.areYouSure));
				actionSheetDel.addActionOk(new View.OnClickListener() {
					
					@Override
					public void onClick(View okView) {
						// The entry leaves the grid only if the file was actually deleted, and the
						// media scan is then told about the removed path.
						if (FileUtils.deleteFile(activity, item.getFile())) {
							listData.remove(position);
							adapter.notifyDataSetChanged();
							
							FileUtils.scanDeletedFile(activity, item.getFile().getPath());
						} else {
							ToastController.toastErrorGeneral(activity);
						}
					}
				});
				actionSheetDel.show();
			}
		});
		
		actionSheet.show();
	}

	private void initAdmob() {
		// Same banner handling as in the settings dialog: a new listener and ad request on every
		// resume.
		adView = (AdView) getDialog().findViewById(R.id.adView);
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
		
		// Null only if the adView lookup found no view.
		if (adView != null) {
			adView.resume();
		}
		
		super.onResume();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			// The banner is paused with the fragment.
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
		    // The banner is destroyed with the fragment.
		    adView.destroy();
		}
		super.onDestroy();
	}
}
