package com.prilerel.love_percent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;

public class ConvertImage {

	/** The layout as it is drawn, in a bitmap of its size. */
	public static Bitmap convert_image_Linear(LinearLayout layout) {
		Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
		layout.draw(new Canvas(bitmap));
		return bitmap;
	}
}
