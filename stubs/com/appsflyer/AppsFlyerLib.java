/*
 * Stand-in for the AppsFlyer SDK, which can't be had here. It logs under the tag "AppsFlyerLib"
 * what it is handed. With no validation server, every purchase validation fails.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * One shared instance keeps only the last registered validation listener.
 */
public class AppsFlyerLib {
	private static final String TAG = "AppsFlyerLib";
	private static final AppsFlyerLib instance = new AppsFlyerLib();
	
	private AppsFlyerInAppPurchaseValidatorListener validatorListener;
	
	public static AppsFlyerLib getInstance() {
		return instance;
	}
	
	public void setImeiData(String imei) {
		Log.d(TAG, "imei '" + imei + "'");
	}
	
	public void setAndroidIdData(String androidId) {
		Log.d(TAG, "android id '" + androidId + "'");
	}
	
	public void setCurrencyCode(String currencyCode) {
		Log.d(TAG, "currency " + currencyCode);
	}
	
	public void startTracking(Application application, String devKey) {
		Log.d(TAG, "startTracking " + devKey);
	}
	
	public void registerValidatorListener(Context context, AppsFlyerInAppPurchaseValidatorListener listener) {
		validatorListener = listener;
	}
	
	public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		Log.d(TAG, "trackEvent " + eventName + " " + eventValues);
	}
	
	public void validateAndTrackInAppPurchase(Context context, String publicKey, String signature, String purchaseData, String price, String currency, Map<String, String> additionalParameters) {
		Log.d(TAG, "validate " + purchaseData + " signature " + signature + " price " + price + " " + currency);
		// Unlike the real SDK, which checks purchases with its server, onValidateInApp is never
		// called here.
		if (validatorListener != null) {
			validatorListener.onValidateInAppFailure("no validation server");
		}
	}
}
