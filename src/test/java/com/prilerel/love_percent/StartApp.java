/*
 * Launches the result screen for names given as system properties, defaulting to Tom and Ann. It
 * prints the four result texts and saves a PNG of the whole window. It reuses
 * LovePercentActivityTest.resultScreen, so it goes through the same launcher click path as the
 * tests.
 */
package com.prilerel.love_percent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, the Android host here; left out of the default test run:
 * mvn -q test -Dtest=StartApp -Dname1=Tom -Dname2=Ann
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		LovePercentActivity result = LovePercentActivityTest.resultScreen(System.getProperty("name1", "Tom"),
				System.getProperty("name2", "Ann"));
		for (int id : new int[] {R.id.textViewBoy, R.id.textViewGirl, R.id.textViewPercent, R.id.textViewResult}) {
			System.out.println(((TextView) result.findViewById(id)).getText());
		}
		// The decor view is the window's root, so the image includes the action bar as well as the
		// content layout.
		View screen = result.getWindow().getDecorView();
		// createBitmap throws when either size is zero, so layout must already have run, which
		// setup() in resultScreen provides.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// folder does not exist there.
		try (OutputStream out = new FileOutputStream("target/result-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Result screen written to target/result-screen.png");
	}
}
