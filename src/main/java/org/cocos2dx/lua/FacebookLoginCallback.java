/*
 * Receives the outcome of a Facebook login and logs success, cancel or error under the tag MyTest;
 * nothing else is done with the result.
 */
package org.cocos2dx.lua;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
	@Override
	public void onSuccess(LoginResult loginResult) {
		// The granted set prints in brackets, so FacebookTest expects a line ending in
		// [public_profile].
		Log.d("MyTest", "Facebook login success ====== " + loginResult.getRecentlyGrantedPermissions());
	}
	
	@Override
	public void onCancel() {
		Log.d("MyTest", "Facebook login cancel");
	}
	
	@Override
	public void onError(FacebookException error) {
		Log.d("MyTest", "Facebook login error ====== " + error);
	}
}
