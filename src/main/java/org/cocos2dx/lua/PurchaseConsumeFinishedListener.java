/*
 * Logs each finished consumption under MyTest as SKU and result, such as consume
 * com.tap.slayers.gem2 ====== Consumed (response 0).
 */
package org.cocos2dx.lua;

import android.util.Log;

import com.android.googleplay.util.IabHelper;
import com.android.googleplay.util.IabResult;
import com.android.googleplay.util.Purchase;

public class PurchaseConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		Log.d("MyTest", "consume " + purchase.getSku() + " ====== " + result);
	}
}
