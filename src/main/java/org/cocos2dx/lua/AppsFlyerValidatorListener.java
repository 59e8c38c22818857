/*
 * Receives the outcome of an AppsFlyer in-app purchase validation and only logs it under the tag
 * MyTest, where AppsFlyerTest reads the failure line.
 */
package org.cocos2dx.lua;

import android.util.Log;

import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;

public class AppsFlyerValidatorListener implements AppsFlyerInAppPurchaseValidatorListener {
	@Override
	public void onValidateInApp() {
		Log.d("MyTest", "AppsFlyer purchase validated");
	}
	
	@Override
	public void onValidateInAppFailure(String error) {
		Log.d("MyTest", "AppsFlyer purchase validation failed ====== " + error);
	}
}
