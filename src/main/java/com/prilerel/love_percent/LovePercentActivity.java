/*
 * Shows a compatibility score for two names set through setname, with a matching text, and can
 * post a snapshot of the result layout to Facebook. onCreate reads the static names, capitalizes
 * them, computes the score with cal_love, maps it to a text with result_love and starts loading an
 * interstitial ad. Sharing starts from the menu with a connection check, then a login, and a
 * successful login calls publish_photo, which turns the shareImage layout into a photo and
 * publishes it. A finished publish hides the progress dialog, logs out, shows a success alert and
 * shows the ad if it has loaded.
 */
package com.prilerel.love_percent;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Photo;

import java.util.HashSet;
import java.util.Iterator;

public class LovePercentActivity extends ActionBarActivity  {

	/**
	 * Static so setname can fill them before this activity is created; onCreate reads both, so
	 * setname has to run first or capitalize receives null.
	 */
	static String name1, name2 ;
	private ProgressDialog mProgress ;
	private SimpleFacebook 	mSimpleFacebook ;
	private  LinearLayout view ;
	private ConnectionDetector cd;
	private Boolean isInternetPresent = false;	
	private ActionBar actionBar = null;
	/**
	 * Loaded in onCreate through iniAds and shown only from the publish listener's onComplete,
	 * through displayAds.
	 */
	private InterstitialAd interstitial;
	
	public void iniAds(){
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_complete_ad_unit_id));
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);		
	}
	public void displayAds(){
		// If loading has not finished, nothing is shown and no new load is requested.
		if (interstitial.isLoaded()) {
			  interstitial.show();
		}		
	}
	/**
	 * Because the fields are static, the names stay set for every later instance of this activity
	 * until setname is called again.
	 */
	public static void setname(String name1, String name2) {
		LovePercentActivity.name1 = name1;
		LovePercentActivity.name2 = name2;
	} 
	@SuppressLint("DefaultLocale")
	public String capitalize(String s) {
		// Only the first character is uppercased, using the default locale, and the rest is kept
		// as is: "sok dara" becomes "Sok dara". An empty string is returned unchanged.
		if(s.length()>0){
		return String.valueOf(s.charAt(0)).toUpperCase() + s.subSequence(1, s.length());
		}else {
		return s;
		}
	}  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_percent);
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		TextView ntv_boy = (TextView) findViewById(R.id.textViewBoy);
		TextView ntv_girl = (TextView) findViewById(R.id.textViewGirl); 
		TextView ttv_per = (TextView) findViewById(R.id.textViewPercent); 
		TextView ttv_result = (TextView) findViewById(R.id.textViewResult); 
		Typeface tfKhmer = Typeface.createFromAsset(this.getAssets(), "DroidSans.ttf");
		ttv_result.setTypeface(tfKhmer);
		ntv_boy.setText(capitalize(name1));
		ntv_boy.setTextColor(0xaa4aa02c);
		ntv_girl.setText(capitalize(name2));
		ntv_girl.setTextColor(0xaa4aa02c);
		// cal_love only yields values from 70 to 100, and result_love has a branch for each of
		// them, so the result view always receives one of its texts.
		int result = cal_love(name1, name2);
		ttv_per.setText(result+"%");
		ttv_result.setText(result_love(result));
		ttv_per.setTextColor(0xaa186e00);
		view = (LinearLayout) findViewById(R.id.shareImage);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg3));
		iniAds();
	}
	@Override
	public void onResume(){
			super.onResume();
			// Fetched on every resume, so menu actions, onActivityResult, login, logout and
			// publish all use the instance obtained for this activity.
			mSimpleFacebook = SimpleFacebook.getInstance(this);
	}
//	Menu button
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
			getMenuInflater().inflate(R.menu.main2, menu);
			return super.onCreateOptionsMenu(menu);
	}
//	Select Option
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
			// A new detector is made on each selection. The share path depends on it later,
			// because the publish listener shows its alerts through cd.
			cd = new ConnectionDetector(getApplicationContext());
			switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;

			case R.id.rate:
					Util.openUrl(this,"https://play.google.com/store/apps/details?id=com.prilerel.love_percent&hl=en");
					break;

			case R.id.myapps:
					Util.openUrl(this,"https://play.google.com/store/search?q=prilerel&c=apps&hl=en");
					break;

			case R.id.shareOnFacebook:
					// Login is tried only when a connection is reported; otherwise only the alert
					// is shown.
					isInternetPresent = cd.isConnectingToInternet();
					if(isInternetPresent){
						login();
					}else{
						cd.showAlertDialog(LovePercentActivity.this, "No Internet Connection", "Pleace, Connect to the Internet!", false);
					}
					break;

			default:
				// Unhandled items go to the superclass, and every handled case ends at return
				// true.
				return super.onOptionsItemSelected(item);
			}
				return true;
	}
//	@share to Facebook
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Forwards the result so SimpleFacebook can finish a login begun in login() and report
			// it to mOnLoginListener.
			mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
	}
	
//	method for Calculate love
	public int cal_love(String name1, String name2) {
		  int total = 0; 
		  int total2 = 0 ;
		  // A set counts each distinct character once across both names. Spaces are skipped, but
		  // the check is case-sensitive, so 'A' and 'a' both count.
		  HashSet<Character> myHashSet = new HashSet<Character>(); 
		  for (int i = 0; i < name1.length(); i++) 
		  { 
		   char c = name1.charAt(i);
		   if(c != ' ') myHashSet.add(c);
		  } 



		  for (int i = 0; i < name2.length(); i++) 
		  { 
		   char c = name2.charAt(i);
		   if(c != ' ') myHashSet.add(c);
		  } 

		  

		  Iterator<Character> iterator = myHashSet.iterator(); 
		  while (iterator.hasNext()) 
		  { 
		   // Sums the character codes. For "ab" and "c" the sum is 97+98+99 = 294.
		   total = total + iterator.next(); 
		  } 
		  // Reduces the sum to 0..100. For example, 294 % 101 = 92.
		  total2 = (total%101);
		  int l1 = name1.length();
		  int l2 = name2.length();
		  // Unlike the set sum, ln counts every character, including spaces and repeated letters.
		  int ln = l1 + l2 ;

		  // Values up to 70 collapse into 70..75. A value from 71..75 gains 1 when ln >= 10, and
		  // one from 76..90 gains 5 when ln >= 13; otherwise it stays as is. Values from 91..100
		  // are kept. For "anna" and "anna": 97+110 = 207, and 207 % 101 = 5, which becomes 70.
		  // For "ab" and "c", 92 matches no branch and stays 92.
		  if(total2 <= 10) total2 = 70 ;
		  else if(total2 > 10 && total2 <= 20 )  total2 = 71 ;
		  else if(total2 > 20 && total2 <= 30 )  total2 = 72 ;
		  else if(total2 > 30 && total2 <= 40 )  total2 = 73 ;
		  else if(total2 > 40 && total2 <= 50 )  total2 = 74 ;
		  else if(total2 > 50 && total2 <= 60 )  total2 = 75 ;
		  else if(total2 > 60 && total2 <= 70 )  total2 = 73 ;
		  else if(total2 > 70 && total2 <= 75 && ln >= 10)  total2 = total2 + 1 ;
		  else if(total2 > 75 && total2 <= 90 && ln >= 13)  total2 = total2 + 5 ;

		  
		  // The result is always within 70..100: every branch gives at least 70, and the largest
		  // unchanged value is 100.
		  return total2;
	}

	/**
	 * Picks one of six fixed texts by score band and passes it through khmerRender.renderKhmer. A
	 * score outside 70..100 matches no branch and returns the empty string. A score of 92 falls in
	 * the band above 90 and up to 95.
	 */
	public String result_love(int total1){	
		  KhmerRender khmerRender = new KhmerRender() ;
		  String result = "" ;
		  if(total1 >= 70 && total1 <= 75){
			  result = khmerRender.renderKhmer("\u17a2\u17d2\u1793\u1780\u1791\u17b6\u17c6\u1784\u1796\u17b8\u179a\u1782\u17ba\u1787\u17b6\u1782\u17bc\u179f\u17d2\u1793\u17c1\u17a0\u17cd\u1795\u17d2\u178f\u179b\u17cb\u1797\u17b6\u1796\u1780\u1780\u17cb\u1780\u17d2\u178f\u17c5\u178a\u179b\u17cb\u1781\u17d2\u179b\u17bd\u1793\u17af\u1784\u1787\u17b6\u1784\u178f\u17d2\u179a\u17bc\u179c\u1780\u17b6\u179a\u1797\u17b6\u1796\u179f\u17d2\u1793\u17b7\u178f\u179f\u17d2\u1793\u17b6\u179b\u17d4 \u17a2\u17d2\u1793\u1780\u1787\u17b6\u1782\u17bc\u179a\u179f\u17d2\u1793\u17c1\u17a0\u17cd\u178a\u17c2\u179b\u1798\u17b7\u1793\u1785\u17bc\u179b\u1785\u17b7\u178f\u17d2\u178f\u1797\u17b6\u1796\u1795\u17d2\u17a2\u17c2\u1798\u179b\u17d2\u17a0\u17c2\u1798\u1791\u17c1\u1794\u17c9\u17bb\u1793\u17d2\u178f\u17c2\u1780\u17cf\u1798\u17b7\u1793\u179f\u17c4\u17c7\u17a2\u1784\u17d2\u1782\u17be\u1799\u178a\u17b6\u1780\u17cb\u1782\u17d2\u1793\u17b6\u1781\u17d2\u179b\u17b6\u17c6\u1784\u178e\u17b6\u179f\u17cb\u178a\u17c2\u179a\u17d4");
		  //  2. arab 75-80 
		  }else if(total1 > 75 && total1 <= 80){
			  result = khmerRender.renderKhmer("\u17a2\u17d2\u1793\u1780\u1791\u17b6\u17c6\u1784\u1796\u17b8\u179a\u1785\u17bc\u179b\u1785\u17b7\u178f\u17d2\u178f\u1792\u17d2\u179c\u17be\u17a2\u17d2\u179c\u17b8\u17d7\u178f\u17d2\u179a\u17bc\u179c\u1780\u17b6\u179a\u1798\u17b6\u1793\u179f\u17c1\u179a\u17b8\u1797\u17b6\u1796\u17d4 \u1798\u17d2\u1793\u17b6\u1780\u17cb\u17d7\u1798\u17b6\u1793\u1795\u17d2\u179b\u17bc\u179c\u178a\u17be\u179a\u179a\u1794\u179f\u17cb\u1781\u17d2\u179b\u17bd\u1793\u17af\u1784\u178a\u17c4\u1799\u1782\u17d2\u1798\u17b6\u1793\u17a2\u17d2\u1793\u1780\u178e\u17b6\u17a0\u17b6\u1798\u1783\u17b6\u178f\u17cb\u17a2\u17d2\u1793\u1780\u178e\u17b6\u1791\u17c1 \u1794\u17c9\u17bb\u1793\u17d2\u178f\u17c2\u1780\u17cf\u1798\u17b6\u1793\u1780\u17b6\u179a\u179f\u1798\u17d2\u179a\u17bb\u17c7\u179f\u1798\u17d2\u179a\u17bd\u179b\u1782\u17d2\u1793\u17b6\u179b\u17d2\u17a2 \u1796\u17c1\u179b\u1798\u17b6\u1793\u1794\u1789\u17d2\u17a0\u17b6\u17a2\u17d2\u179c\u17b8\u1798\u17bd\u1799\u1780\u17be\u178f\u17a1\u17be\u1784\u17d4");
		  //  3. arab 80-85 
		  }else if(total1 > 80 && total1 <= 85){
			  result = khmerRender.renderKhmer("\u17a2\u17d2\u1793\u1780 \u1793\u17b7\u1784\u1798\u17d2\u1785\u17b6\u179f\u17cb\u179f\u17d2\u1793\u17c1\u17a0\u17cd\u179a\u1794\u179f\u17cb\u17a2\u17d2\u1793\u1780\u1787\u17b6\u1782\u17bc\u179f\u17d2\u1793\u17c1\u17a0\u17cd\u178a\u17c2\u179b\u1798\u17b6\u1793\u1797\u17b6\u1796\u178f\u17d2\u179a\u17bc\u179c\u179a\u17bc\u179c\u1782\u17d2\u1793\u17b6\u1782\u17d2\u179a\u1794\u17cb\u1796\u17c1\u179b \u1793\u17b7\u1784\u1785\u17bc\u179b\u1785\u17b7\u178f\u17d2\u178f\u1792\u17d2\u179c\u17be\u1780\u17b6\u179a\u179f\u1798\u17d2\u179a\u1785\u1785\u17b7\u178f\u17d2\u178f\u179a\u17bd\u1798\u1782\u17d2\u1793\u17b6 \u1793\u17b7\u1784 \u1798\u17b6\u1793\u17a2\u17b6\u1792\u17d2\u1799\u17b6\u179f\u17d2\u179a\u17d0\u1799\u1793\u17b9\u1784\u1782\u17d2\u1793\u17b6\u1794\u17b6\u1793\u179b\u17d2\u17a2\u1782\u17bd\u179a\u179f\u1798\u17d4");
		  //  4. arab 85-90 
		  }else if(total1 > 85 && total1 <= 90){
			  result = khmerRender.renderKhmer("\u17a2\u17d2\u1793\u1780\u1793\u17b7\u1784 \u1782\u17bc\u179a\u179f\u17d2\u1793\u17c1\u17a0\u17cd\u1794\u17d2\u179a\u17c0\u1794\u1794\u17b8\u178a\u17bc\u1785\u1787\u17b6\u1794\u17d2\u178f\u17b8\u1794\u17d2\u179a\u1796\u1793\u17d2\u1792 \u178a\u17c2\u179b\u1791\u17be\u1794\u1793\u17b9\u1784\u179a\u17c0\u1794\u1780\u17b6\u179a\u1790\u17d2\u1798\u17b8\u1790\u17d2\u1798\u17c4\u1784\u17d4 \u1793\u17c1\u17c7\u179f\u17d2\u178f\u17c2\u1784\u17b2\u1783\u17be\u1789\u1790\u17b6\u17a2\u17d2\u1793\u1780\u1791\u17b6\u17c6\u1784\u1796\u17b8\u179a\u1787\u17b6\u1798\u1793\u17bb\u179f\u17d2\u179f\u178a\u17c2\u179b\u179a\u179f\u17cb\u1793\u17c5\u1781\u17d2\u179c\u17c7\u1782\u17d2\u1793\u17b6\u1798\u17b7\u1793\u1794\u17b6\u1793\u17a1\u17be\u1799\u17d4");
		  //  5. arab 90-95 
		  }else if(total1 > 90 && total1 <= 95){
			  result = khmerRender.renderKhmer("\u178f\u17b6\u1798\u1793\u17b7\u179f\u17d2\u179f\u17d0\u1799\u179f\u17d2\u1793\u17c1\u17a0\u17cd\u179a\u1794\u179f\u17cb\u17a2\u17d2\u1793\u1780\u1791\u17b6\u17c6\u1784\u1796\u17b8\u179a\u1794\u1789\u17d2\u1787\u17b6\u1780\u17cb\u1790\u17b6\u17a2\u17d2\u1793\u1780\u1791\u17b6\u17c6\u1784\u1796\u17b8\u179a\u1793\u17b6\u1780\u17cb\u1798\u17b6\u1793 \u179f\u17d2\u1793\u17c1\u17a0\u17b6\u179f\u17d2\u17a2\u17b7\u178f\u179b\u17d2\u1798\u17bd\u178f\u178a\u17bc\u1785\u1793\u17c6\u179f\u17b6\u1793\u17cb \u179c\u17b7\u1785 \u1793\u17b7\u1784\u1798\u17b6\u1793\u1780\u17b6\u179a\u1799\u1780\u1785\u17b7\u178f\u17d2\u178f\u1791\u17bb\u1780\u178a\u17b6\u1780\u17cb\u1785\u17c6\u1796\u17c4\u17c7\u1782\u17d2\u1793\u17b6\u1781\u17d2\u179b\u17b6\u17c6\u1784\u178e\u17b6\u179f\u17cb \u178a\u17c4\u1799\u1782\u17d2\u1798\u17b6\u1793\u1780\u17b6\u179a\u1792\u17bb\u1789\u1791\u17d2\u179a\u17b6\u1793\u17cb\u1793\u17c4\u17c7\u17a1\u17be\u1799\u17d4");
		  //  6. arab 96-100 
		  }else if(total1 > 95 && total1 <= 100){
			  result = khmerRender.renderKhmer("\u17a2\u17d2\u1793\u1780\u1791\u17b6\u17c6\u1784\u1796\u17b8\u179a\u1787\u17b6\u1782\u17bc\u179a\u179f\u17d2\u1793\u17c1\u17a0\u17cd\u178a\u17c2\u179b\u179f\u17d2\u179a\u179b\u17b6\u1789\u17cb\u1782\u17d2\u1793\u17b6\u1781\u17d2\u179b\u17b6\u17c6\u1784\u178e\u17b6\u179f\u17cb\u17d4 \u17a2\u17d2\u1793\u1780 \u1793\u17b7\u1784\u1798\u17d2\u1785\u17b6\u179f\u17cb\u179f\u17d2\u1793\u17c1\u17a0\u17cd\u179a\u1798\u17c2\u1784\u1798\u17b6\u1793\u1797\u17b6\u1796\u1795\u17d2\u17a2\u17c2\u1798\u179b\u17d2\u17a0\u17c2\u1798\u1794\u17c0\u1794\u1794\u17b8\u178a\u17bc\u1785\u1791\u17b9\u1780\u1783\u17d2\u1798\u17bb\u17c6 \u1787\u17b6\u179a\u17c0\u1784\u179a\u17a0\u17bc\u178f\u17d4");
		  }
		  return result ;
	}
private void login() {
	// The menu handler has already confirmed a connection; the outcome arrives in
	// mOnLoginListener.
	mSimpleFacebook.login(mOnLoginListener);
}
/**
 * Only onLogin and onNotAcceptingPermissions act. The failure, exception and progress callbacks
 * are empty, so a failed login leaves the screen unchanged.
 */
private SimpleFacebook.OnLoginListener mOnLoginListener = new SimpleFacebook.OnLoginListener()
{
	@Override
	public void onFail(String reason)
	{ }
  
	@Override
	public void onException(Throwable throwable)
  	{ }
 
	@Override
	public void onThinking()
	{ }

	// A successful login goes straight to building and publishing the photo.
	@Override
	public void onLogin()
	{	publish_photo(); }

	@Override
  	public void onNotAcceptingPermissions()
	{ 
		toast("You didn't accept read permissions");
	}
};
	
public void logout(){
	// Called after a completed publish, so the session ends once the photo is posted;
	// mOnLogoutListener ignores every outcome.
	mSimpleFacebook.logout(mOnLogoutListener);
}
private SimpleFacebook.OnLogoutListener mOnLogoutListener = new SimpleFacebook.OnLogoutListener()
{

	@Override
	public void onFail(String reason)
  	{ }

	@Override
        public void onException(Throwable throwable)
        { }

	@Override
        public void onThinking() {
        }

	@Override
        public void onLogout() {
        }

};


public void toast(String msg){
	Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
}
/**
 * hideDialog() needs showDialog() to have run first.
 */
public void showDialog(){
	// Indeterminate and not cancelable. It is kept in mProgress so hideDialog can dismiss it.
	mProgress = ProgressDialog.show(this, "Loading...", "Waiting for Facebook",true);
}
public void hideDialog(){
	mProgress.dismiss();
}

private void publish_photo(){
	// Uses the shareImage layout found in onCreate, so the posted image shows the names, score and
	// text as they are displayed at the moment of publishing.
	Photo photo = new Photo(ConvertImage.convert_image_Linear(view));
	photo.addDescription("This is my love result from Khmer Love Fortune.\nHow about yours ?\nhttps://play.google.com/store/apps/details?id=com.prilerel.love_percent");

	SimpleFacebook.OnPublishListener onPublishListener = new SimpleFacebook.OnPublishListener()
	{

		// Closes the progress dialog and shows the failure reason in an alert. onException routes
		// here with the throwable's message.
		@Override
		public void onFail(String reason)
        	{ hideDialog(); cd.showAlertDialog(LovePercentActivity.this, "Share Failed", reason, false); }

	        @Override
        public void onException(Throwable throwable)
	        { onFail(throwable.getMessage()); }

	        // Shows the progress dialog while the publish is running.
	        @Override
        	public void onThinking() {
				showDialog();
        	}

	        @Override
		public void onComplete(String photoId) {				
				// The order is: close the dialog, log out, show the success alert, then show the
				// interstitial if it has loaded.
				hideDialog();
				logout();
				cd.showAlertDialog(LovePercentActivity.this, "Share Sucessful", "Congratulation! your result has been shared.", true);
				displayAds();
		}
	};

	// Reached only through onLogin, so this publish always runs in a session that has just logged
	// in.
	mSimpleFacebook.publish(photo, onPublishListener);
}	

}
