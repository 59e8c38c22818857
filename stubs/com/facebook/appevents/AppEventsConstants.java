/*
 * Stand-in for the Facebook SDK's app event names, which can't be had here.
 */
package com.facebook.appevents;

public class AppEventsConstants {
	public static final String EVENT_NAME_COMPLETED_REGISTRATION = "fb_mobile_complete_registration";
	public static final String EVENT_PARAM_CONTENT_ID = "fb_content_id";
}
