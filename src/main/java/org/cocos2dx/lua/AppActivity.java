package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The game's activity. It is shared with the helpers as context_self and forwards its lifecycle,
 * its activity results and the back press to them.
 */
public class AppActivity extends Activity {
	static AppActivity context_self;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context_self = this;
		FacebookHelper.sdkInitialize(getApplication());
		FacebookHelper.registerCallback();
		AppsFlyerHelper.onCreate();
		ChartboostHelper.onCreate();
		GoogleGamesHelper.onCreate();
		GooglePlayHelper.startSetup();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		ChartboostHelper.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ChartboostHelper.onResume();
		FacebookHelper.activateApp();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ChartboostHelper.onPause();
		FacebookHelper.deactivateApp();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ChartboostHelper.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ChartboostHelper.onDestroy();
		GooglePlayHelper.dispose();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (GooglePlayHelper.getIabHelper() != null) {
			GooglePlayHelper.getIabHelper().handleActivityResult(requestCode, resultCode, data);
		}
		AppsFlyerHelper.onActivityResult(requestCode, resultCode, data);
		FacebookHelper.onActivityResult(requestCode, resultCode, data);
		GoogleGamesHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	// Chartboost gets the back press first, and the activity only when no ad took it.
	@Override
	public void onBackPressed() {
		if (!new ChartboostHelper().onBackPressed()) {
			super.onBackPressed();
		}
	}
}
