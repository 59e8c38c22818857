/*
 * Stand-in for the Facebook SDK's callback manager, which can't be had here. It answers the login
 * screen's result: OK is a success with the permissions that the login asked for, anything else a
 * cancel.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManager {
	private FacebookCallback<LoginResult> loginCallback;
	
	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}
	
	public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
		loginCallback = callback;
	}
	
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != LoginManager.REQUEST_CODE || loginCallback == null) {
			return false;
		}
		if (resultCode == Activity.RESULT_OK) {
			loginCallback.onSuccess(new LoginResult(LoginManager.getInstance().getPermissions()));
		} else {
			loginCallback.onCancel();
		}
		return true;
	}
}
