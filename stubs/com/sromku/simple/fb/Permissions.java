/* Stand-in for the Simple Facebook library's Permissions: the permissions a login asks for. */
package com.sromku.simple.fb;

public enum Permissions {
	BASIC_INFO, EMAIL, USER_PHOTOS, USER_BIRTHDAY, USER_LOCATION, PUBLISH_ACTION, PUBLISH_STREAM
}
