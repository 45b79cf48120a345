package com.prilerel.love_percent;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
		MainActivity names = Robolectric.setupActivity(MainActivity.class);
		((EditText) names.findViewById(R.id.editTextName1)).setText(System.getProperty("name1", "Tom"));
		((EditText) names.findViewById(R.id.editTextName2)).setText(System.getProperty("name2", "Ann"));
		names.findViewById(R.id.buttonCalculate).performClick();
		LovePercentActivity result = Robolectric.buildActivity(LovePercentActivity.class,
				shadowOf(names).getNextStartedActivity()).setup().get();
		for (int id : new int[] {R.id.textViewBoy, R.id.textViewGirl, R.id.textViewPercent, R.id.textViewResult}) {
			System.out.println(((TextView) result.findViewById(id)).getText());
		}
		View screen = result.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream("target/result-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Result screen written to target/result-screen.png");
	}
}
