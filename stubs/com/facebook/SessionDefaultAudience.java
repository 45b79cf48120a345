/* Stand-in for the Facebook SDK's SessionDefaultAudience: who sees what the app publishes. */
package com.facebook;

public enum SessionDefaultAudience {
	FRIENDS
}
