/*
 * Stand-in for the Simple Facebook library's SimpleFacebook: Facebook's sign-in and publishing can't
 * be had here. Login succeeds at once once a configuration is set, and a published photo is written
 * into the activity's files folder, standing in for the Facebook album.
 */
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sromku.simple.fb.entities.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SimpleFacebook {

	private static SimpleFacebookConfiguration configuration;
	private static final SimpleFacebook instance = new SimpleFacebook();
	private Activity activity;

	public static void setConfiguration(SimpleFacebookConfiguration configuration) {
		SimpleFacebook.configuration = configuration;
	}

	public static SimpleFacebook getInstance(Activity activity) {
		instance.activity = activity;
		return instance;
	}

	public void login(OnLoginListener listener) {
		if (configuration == null) {
			listener.onFail("No SimpleFacebook configuration was set");
		} else {
			listener.onLogin();
		}
	}

	public void logout(OnLogoutListener listener) {
		listener.onLogout();
	}

	/** Writes the photo as PNG and its description as text; the file name gives the photo's id. */
	public void publish(Photo photo, OnPublishListener listener) {
		listener.onThinking();
		try {
			File png = File.createTempFile("photo", ".png", activity.getFilesDir());
			String id = png.getName().replace(".png", "");
			try (OutputStream out = new FileOutputStream(png)) {
				photo.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			try (OutputStream out = new FileOutputStream(new File(activity.getFilesDir(), id + ".txt"))) {
				out.write(photo.getDescription().getBytes("UTF-8"));
			}
			listener.onComplete(id);
		} catch (IOException e) {
			listener.onException(e);
		}
	}

	/** No Facebook activity is started here, so there is no result to forward. */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public interface OnActionListener {
		void onFail(String reason);

		void onException(Throwable throwable);

		void onThinking();
	}

	public interface OnLoginListener extends OnActionListener {
		void onLogin();

		void onNotAcceptingPermissions();
	}

	public interface OnLogoutListener extends OnActionListener {
		void onLogout();
	}

	public interface OnPublishListener extends OnActionListener {
		void onComplete(String id);
	}
}
