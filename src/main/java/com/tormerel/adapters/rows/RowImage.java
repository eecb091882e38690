/*
 * A picture's file path, which ImageAdapter turns into a File to load.
 */
package com.tormerel.adapters.rows;

public class RowImage {

	public String path;

	public RowImage(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
