/*
 * Sets a global SimpleFacebook configuration when the application process starts: app id,
 * namespace, a permission list and a friends default audience. This runs in Application.onCreate,
 * which Android calls before any activity's onCreate, so the configuration is already set by the
 * time the activity fetches its SimpleFacebook instance.
 */
package com.prilerel.love_percent;

import android.app.Application;

import com.facebook.SessionDefaultAudience;
import com.sromku.simple.fb.Permissions;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.utils.Logger;

public class SampleApplication extends Application {
	 
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private static final String APP_NAMESPACE = "YOUR_FACEBOOK_APP_NAMESPACE";
 
    @Override
    public void onCreate() {
        super.onCreate();
        
        // Use DEBUG with stacktrace.
        Logger.DEBUG_WITH_STACKTRACE = true;
        
        // Read permissions for profile, email, photos, birthday and location are listed together
        // with the two publish permissions.
        Permissions[] permissions = new Permissions[] {
                Permissions.BASIC_INFO,
                Permissions.EMAIL,
                Permissions.USER_PHOTOS,
                Permissions.USER_BIRTHDAY,
                Permissions.USER_LOCATION, 
                Permissions.PUBLISH_ACTION,
                Permissions.PUBLISH_STREAM
        };
 
        
        // Set the app data that was created at 
        // facebook developer pages
        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
                .setAppId(APP_ID)
                .setNamespace(APP_NAMESPACE)
                .setPermissions(permissions)
                .setDefaultAudience(SessionDefaultAudience.FRIENDS)
                .build();
        
        // A static call, so the configuration applies to every later SimpleFacebook.getInstance in
        // the process.
        SimpleFacebook.setConfiguration(configuration);
    }
}
