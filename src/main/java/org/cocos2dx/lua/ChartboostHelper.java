/*
 * Forwards each activity lifecycle step to the Chartboost SDK with the shared
 * AppActivity.context_self, and onCreate starts the SDK with the app id and signature before its
 * first lifecycle call.
 */
package org.cocos2dx.lua;

import com.chartboost.sdk.Chartboost;

public class ChartboostHelper {
	public static void onCreate() {
		Chartboost.startWithAppId(AppActivity.context_self, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.onCreate(AppActivity.context_self);
	}
	
	public static void onStart() {
		Chartboost.onStart(AppActivity.context_self);
	}
	
	public static void onDestroy() {
		Chartboost.onDestroy(AppActivity.context_self);
	}
	
	public static void onStop() {
		Chartboost.onStop(AppActivity.context_self);
	}
	
	public static void onResume() {
		Chartboost.onResume(AppActivity.context_self);
	}
	
	public static void onPause() {
		Chartboost.onPause(AppActivity.context_self);
	}
	
	/**
	 * Returns true when Chartboost handled the back press, so the caller can skip its own
	 * handling.
	 */
	public boolean onBackPressed() {
		if (Chartboost.onBackPressed())
			return true;
		else
			return false;
	}
}
