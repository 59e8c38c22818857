/*
 * Stand-in for the Facebook SDK's set-up, which can't be had here. It logs each call under the tag
 * "FacebookSdk".
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
	private static final String TAG = "FacebookSdk";
	
	public static void sdkInitialize(Context context) {
		Log.d(TAG, "sdkInitialize " + context.getPackageName());
	}
	
	public static void setIsDebugEnabled(boolean enabled) {
		Log.d(TAG, "debug " + enabled);
	}
	
	public static void addLoggingBehavior(LoggingBehavior behavior) {
		Log.d(TAG, "logging " + behavior);
	}
}
