package com.tormerel.adapters.rows;

import java.io.File;

/**
 * Holds a media file and its duration for VideoImageAdapter. A duration of -1 marks the row as a
 * photo, and any other value marks it as a video.
 */
public class RowVideoImage {
	
	public File file;
	public long fileDuration;
	
	public RowVideoImage(File file, long fileDuration) {
		this.file = file;
		this.fileDuration = fileDuration;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public long getFileDuration() {
		return fileDuration;
	}

	public void setFileDuration(long fileDuration) {
		this.fileDuration = fileDuration;
	}	
}
