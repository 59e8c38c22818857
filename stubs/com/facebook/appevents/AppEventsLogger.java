/*
 * Stand-in for the Facebook SDK's app event logger, which can't be had here. It logs each event,
 * purchase and activation under the tag "AppEventsLogger".
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
	private static final String TAG = "AppEventsLogger";
	
	private final String applicationId;
	
	private AppEventsLogger(String applicationId) {
		this.applicationId = applicationId;
	}
	
	public static void activateApp(Context context, String applicationId) {
		Log.d(TAG, "activateApp " + applicationId);
	}
	
	public static void deactivateApp(Context context) {
		Log.d(TAG, "deactivateApp");
	}
	
	public static AppEventsLogger newLogger(Context context, String applicationId) {
		return new AppEventsLogger(applicationId);
	}
	
	public void logEvent(String eventName) {
		logEvent(eventName, null);
	}
	
	public void logEvent(String eventName, Bundle parameters) {
		Log.d(TAG, applicationId + " event " + eventName + " " + parameters);
	}
	
	public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
		Log.d(TAG, applicationId + " purchase " + purchaseAmount + " " + currency);
	}
}
