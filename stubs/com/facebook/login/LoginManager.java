/*
 * Stand-in for the Facebook SDK's login, which can't be had here. A login starts the login screen
 * for result, with the asked permissions, and the CallbackManager given to registerCallback
 * answers it.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * One shared instance keeps the permissions of the latest login, which CallbackManager reads back
 * as granted.
 */
public class LoginManager {
	public static final int REQUEST_CODE = 5001;
	
	private static final String TAG = "LoginManager";
	private static final LoginManager instance = new LoginManager();
	
	public enum DefaultAudience { FRIENDS }
	
	public enum LoginBehavior { NATIVE_WITH_FALLBACK }
	
	private DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
	private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
	private Set<String> permissions = new HashSet<String>();
	
	public static LoginManager getInstance() {
		return instance;
	}
	
	public DefaultAudience getDefaultAudience() {
		return defaultAudience;
	}
	
	public void setDefaultAudience(DefaultAudience defaultAudience) {
		this.defaultAudience = defaultAudience;
	}
	
	public LoginBehavior getLoginBehavior() {
		return loginBehavior;
	}
	
	public void setLoginBehavior(LoginBehavior loginBehavior) {
		this.loginBehavior = loginBehavior;
	}
	
	public Set<String> getPermissions() {
		return permissions;
	}
	
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		// Every asked permission is stored as granted, unlike the real SDK, where the user can
		// decline some.
		this.permissions = new HashSet<String>(permissions);
		Log.d(TAG, "login " + permissions + " " + defaultAudience + " " + loginBehavior);
		Intent intent = new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
	
	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		Log.d(TAG, "registerCallback");
		callbackManager.registerLoginCallback(callback);
	}
}
