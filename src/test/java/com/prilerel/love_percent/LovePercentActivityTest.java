/*
 * Robolectric tests that reach the result screen the way a user does, through the launcher's
 * fields and button. They check the shown texts, the Up, rate and my-apps menu items, Facebook
 * sharing with and without a connection, and the scoring and Khmer reordering helpers. Sharing,
 * login and ads run against the stubs, so the tests judge those features by what the stubs leave
 * behind: files in the activity's files folder, log lines and the last alert shown.
 */
package com.prilerel.love_percent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.sromku.simple.fb.SimpleFacebook;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LovePercentActivityTest {

	/** The result screen as the app starts it: names typed on the launcher and its button pressed. */
	static LovePercentActivity resultScreen(String first, String second) {
		// setupActivity runs the launcher through onCreate to resumed, so the fields and the
		// button's listener exist before they are used.
		MainActivity names = Robolectric.setupActivity(MainActivity.class);
		((EditText) names.findViewById(R.id.editTextName1)).setText(first);
		((EditText) names.findViewById(R.id.editTextName2)).setText(second);
		// The click sets the static names and asks to start the result screen; Robolectric records
		// that Intent instead of launching it.
		names.findViewById(R.id.buttonCalculate).performClick();
		Intent started = shadowOf(names).getNextStartedActivity();
		// getNextStartedActivity removes the recorded Intent, and setup() drives the new activity
		// through its lifecycle to resumed using it.
		return Robolectric.buildActivity(LovePercentActivity.class, started).setup().get();
	}

	/**
	 * Casts the view to TextView, so an id of any other kind of view throws ClassCastException.
	 */
	private String text(LovePercentActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void namesScreenStartsResultScreen() {
		LovePercentActivity activity = resultScreen("Tom", "Ann");
		assertEquals("Tom", text(activity, R.id.textViewBoy));
		assertEquals("Ann", text(activity, R.id.textViewGirl));
		// 75 is the score that calLoveFoldsScoresIntoBands expects from cal_love for the same pair
		// of names.
		assertEquals("75%", text(activity, R.id.textViewPercent));
		assertEquals(activity.result_love(75), text(activity, R.id.textViewResult));
		// Checks the first four characters as raw code points, which pins the shown text to the
		// Khmer message for this band.
		assertTrue(text(activity, R.id.textViewResult).startsWith("\u17a2\u17d2\u1793\u1780"));
	}

	@Test
	public void upFinishesResultScreen() {
		LovePercentActivity activity = resultScreen("Tom", "Ann");
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateAndMyAppsOpenTheirStorePages() {
		LovePercentActivity activity = resultScreen("Tom", "Ann");
		// Started Intents are queued, so each getNextStartedActivity call takes the oldest one;
		// the second call below gets the my-apps Intent.
		shadowOf(activity).clickMenuItem(R.id.rate);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.prilerel.love_percent&hl=en"), rate.getData());
		shadowOf(activity).clickMenuItem(R.id.myapps);
		assertEquals(Uri.parse("https://play.google.com/store/search?q=prilerel&c=apps&hl=en"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void appStartSetsFacebookConfiguration() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof SampleApplication);
		final boolean[] loggedIn = {false};
		// The stub's login calls onLogin only when a configuration is set and onFail otherwise,
		// and it calls back at once. A true flag therefore proves that the application's startup
		// set a configuration.
		SimpleFacebook.getInstance(Robolectric.setupActivity(MainActivity.class)).login(new SimpleFacebook.OnLoginListener() {
			public void onFail(String reason) { }
			public void onException(Throwable throwable) { }
			public void onThinking() { }
			public void onLogin() { loggedIn[0] = true; }
			public void onNotAcceptingPermissions() { }
		});
		assertTrue(loggedIn[0]);
	}

	@Test
	public void shareWithConnectionPublishesPhotoThenShowsAd() throws Exception {
		LovePercentActivity activity = resultScreen("Tom", "Ann");
		shadowOf(activity).clickMenuItem(R.id.shareOnFacebook);
		// The stub's publish creates one photo*.png in the files folder, so exactly one match
		// means exactly one publish.
		File[] photos = activity.getFilesDir().listFiles((dir, name) -> name.endsWith(".png"));
		assertEquals(1, photos.length);
		assertTrue(photos[0].length() > 0);
		// The stub writes the description next to the photo under the same name with .txt in place
		// of .png.
		String description = new String(Files.readAllBytes(new File(photos[0].getPath().replace(".png", ".txt")).toPath()), "UTF-8");
		assertTrue(description.startsWith("This is my love result"));
		assertEquals("Share Sucessful", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The stub's show() logs under the InterstitialAd tag, so its first log entry proves that
		// the ad was shown after the share.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("Interstitial shown"));
	}

	@Test
	public void failedShareClosesLoadingDialogAndAlerts() throws Exception {
		LovePercentActivity activity = resultScreen("Tom", "Ann");
		File files = activity.getFilesDir();
		// A plain file where the files folder was: storing the photo fails.
		assertTrue(files.delete() && files.createNewFile());
		shadowOf(activity).clickMenuItem(R.id.shareOnFacebook);
		// The first dialog shown is the loading dialog. It must be closed once the stub's
		// createTempFile fails and reports the IOException through onException.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertFalse(loading.isShowing());
		assertEquals("Share Failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void shareWithoutConnectionAlertsAndPublishesNothing() {
		LovePercentActivity activity = resultScreen("Tom", "Ann");
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, isConnectingToInternet sees null and returns false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		shadowOf(activity).clickMenuItem(R.id.shareOnFacebook);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet Connection", shadowOf(alert).getTitle());
		// The files folder starts empty, so an empty list shows that the stub's publish was never
		// reached.
		assertEquals(0, activity.getFilesDir().listFiles().length);
	}

	@Test
	public void calLoveFoldsScoresIntoBands() {
		LovePercentActivity activity = resultScreen("Tom", "Ann");
		assertEquals(70, activity.cal_love("Tom", "Tom"));
		assertEquals(75, activity.cal_love("Ann", "Eve"));
		assertEquals(73, activity.cal_love("Tom", "Bob"));
		assertEquals(75, activity.cal_love("Tom", "Ann"));
		assertEquals(76, activity.cal_love("Dan", "Alexander"));
		assertEquals(85, activity.cal_love("Ann", "Christina"));
		assertEquals(89, activity.cal_love("Ann", "Maximilian"));
		assertEquals(92, activity.cal_love("Bob", "Maximilian"));
		// Scores outside the bands that result_love handles, 69 below them and 101 above them,
		// give an empty message.
		assertEquals("", activity.result_love(69));
		assertEquals("", activity.result_love(101));
		assertEquals("Tom", activity.capitalize("tom"));
		assertEquals("", activity.capitalize(""));
	}

	@Test
	public void renderKhmerMovesPreBaseVowelAndSubscriptRo() {
		KhmerRender render = new KhmerRender();
		// KA + COENG RO + E becomes E + COENG RO + KA; the following NA keeps its place.
		assertEquals("\u17c1\u17d2\u179a\u1780\u1793", render.renderKhmer("\u1780\u17d2\u179a\u17c1\u1793"));
		// SA + COENG NA + E + REAHMUK: only the vowel moves, the COENG NA pair stays after the base.
		assertEquals("\u17c1\u179f\u17d2\u1793\u17a0", render.renderKhmer("\u179f\u17d2\u1793\u17c1\u17a0"));
		// Latin text passes through unchanged. U+17B6 lies in the sign range but not in
		// U+17C1-U+17C3, so it stays after its base.
		assertEquals("Tom \u1780\u17b6", render.renderKhmer("Tom \u1780\u17b6"));
	}
}
