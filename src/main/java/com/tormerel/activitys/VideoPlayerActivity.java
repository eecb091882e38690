/*
 * Builds the player screen from its layout and starts playback at once; nothing about position is
 * saved, so a re-created screen plays from the start again.
 */
package com.tormerel.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.tormerel.R;
import com.tormerel.dialogs.DialogVideoImage;

/**
 * Plays the file whose path comes in the DialogVideoImage.videoURL extra.
 */
public class VideoPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		VideoView videoView = (VideoView) findViewById(R.id.fragmentvideoplayer_videoview);
		// Adds play, pause and seek controls over the video.
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(getIntent().getStringExtra(DialogVideoImage.videoURL));
		videoView.start();
	}
}
