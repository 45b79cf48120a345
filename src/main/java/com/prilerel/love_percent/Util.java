package com.prilerel.love_percent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Util {

	/** Opens the given address in whatever app views it. */
	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
