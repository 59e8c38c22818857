/*
 * Stand-in for the Chartboost ad SDK, which can't be had here. It logs each call under the tag
 * "Chartboost" and shows no ad.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.d(TAG, "startWithAppId " + appId + " " + appSignature);
	}
	
	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}
	
	public static void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}
	
	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume");
	}
	
	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause");
	}
	
	public static void onStop(Activity activity) {
		Log.d(TAG, "onStop");
	}
	
	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
	}
	
	/**
	 * No ad is ever shown, so none takes the back press.
	 */
	public static boolean onBackPressed() {
		Log.d(TAG, "onBackPressed");
		return false;
	}
}
