package org.cocos2dx.lua;

import android.util.Log;

import com.android.googleplay.util.IabHelper;
import com.android.googleplay.util.IabResult;

/**
 * Billing is usable only once its setup succeeded. A failed setup is logged.
 */
public class IabSetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {
	@Override
	public void onIabSetupFinished(IabResult result) {
		if (result.isSuccess()) {
			GooglePlayHelper.markSetupFinished();
		} else {
			Log.d("MyTest", "IAB setup failed ====== " + result);
		}
	}
}
