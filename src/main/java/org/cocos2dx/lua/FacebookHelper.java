/*
 * Wraps the Facebook SDK for app activation, login and app-event logging. sdkInitialize sets the
 * SDK up from the Application and turns on debug logging. registerCallback creates the
 * CallbackManager that onActivityResult feeds, so login results reach FacebookLoginCallback only
 * after registerCallback has run. Each event method builds a fresh logger for the configured app
 * id.
 */
package org.cocos2dx.lua;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookHelper {
	/**
	 * Null until registerCallback runs, and onActivityResult does nothing while it is null.
	 */
	private static CallbackManager callbackManager;
	
	/**
	 * Created once with the class and reused on every registerCallback call.
	 */
	private static FacebookCallback<LoginResult> loginCallback = new FacebookLoginCallback();
	
	public static void activateApp() {
		AppEventsLogger.activateApp(AppActivity.context_self, "YOUR_FACEBOOK_APP_ID");
	}
	
	public static void deactivateApp() {
		AppEventsLogger.deactivateApp(AppActivity.context_self);
	}
	
	public static void logCreateRoleEvent() {
		AppEventsLogger logger = AppEventsLogger.newLogger(AppActivity.context_self, "YOUR_FACEBOOK_APP_ID");
		logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
	}
	
	/**
	 * Asks only for the "public_profile" read permission. The audience and login behaviour are set
	 * to the values the manager already holds, so they stay unchanged.
	 */
	public static void logInWithPublishPermissions() {
		LoginManager loginManager = LoginManager.getInstance();
		loginManager.setDefaultAudience(loginManager.getDefaultAudience());
		loginManager.setLoginBehavior(loginManager.getLoginBehavior());
		loginManager.logInWithReadPermissions(AppActivity.context_self, Arrays.asList("public_profile"));
	}
	
	public static void logLoginEvent(MyRoleInfo myRoleInfo) {
		Bundle bundle = new Bundle();
		bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, myRoleInfo.getRoleId());
		// The role level goes in as an int under the level-achieved parameter of a custom "Login"
		// event.
		bundle.putInt("fb_mobile_level_achieved", myRoleInfo.getRoleLevel());
		AppEventsLogger logger = AppEventsLogger.newLogger(AppActivity.context_self, "YOUR_FACEBOOK_APP_ID");
		logger.logEvent("Login", bundle);
	}
	
	/**
	 * The price is read as a decimal, so a price of "4.99" is logged as 4.99. A missing price logs
	 * nothing.
	 */
	public static void logPurchase(JSONObject orderInfo) {
		try {
			AppEventsLogger logger = AppEventsLogger.newLogger(AppActivity.context_self, "YOUR_FACEBOOK_APP_ID");
			logger.logPurchase(BigDecimal.valueOf(orderInfo.getDouble("price")), Currency.getInstance("USD"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public static void registerCallback() {
		// Each call creates a new manager and registers it with LoginManager, replacing the one
		// onActivityResult forwarded to before.
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
	}
	
	public static void sdkInitialize(Application application) {
		FacebookSdk.sdkInitialize(application.getApplicationContext());
		// Debug mode and app-event logging are turned on wherever this runs, not only in test
		// builds.
		FacebookSdk.setIsDebugEnabled(true);
		FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
	}
}
