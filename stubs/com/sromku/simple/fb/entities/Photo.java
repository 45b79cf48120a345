/* Stand-in for the Simple Facebook library's Photo: a bitmap to publish and its description. */
package com.sromku.simple.fb.entities;

import android.graphics.Bitmap;

public class Photo {

	private final Bitmap bitmap;
	private String description;

	public Photo(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void addDescription(String description) {
		this.description = description;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getDescription() {
		return description;
	}
}
