/*
 * Stand-in for Google Play billing, which can't be had here. Setup succeeds at once. A purchase
 * opens the store's purchase screen for result, and the store answers unpaid unless a test has
 * called setPaid(true); a paid purchase stays owned until it is consumed. It logs what it is asked
 * under the tag "IabHelper".
 */
package com.android.googleplay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {
	private static final String TAG = "IabHelper";
	
	// What the player owns, by SKU. It is the store's, so it outlives each helper.
	private static final Map<String, Purchase> owned = new HashMap<String, Purchase>();
	private static boolean paid = false;
	private static int orders = 0;
	
	private int purchaseRequestCode;
	private String purchaseSku;
	private String purchasePayload;
	private OnIabPurchaseFinishedListener purchaseListener;
	
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}
	
	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}
	
	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}
	
	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}
	
	public IabHelper(Context context, String base64PublicKey) {
		Log.d(TAG, "new helper, key " + base64PublicKey);
	}
	
	/**
	 * For tests only: whether the store answers the next purchases as paid.
	 */
	public static void setPaid(boolean paid) {
		IabHelper.paid = paid;
	}
	
	public void enableDebugLogging(boolean enable) {
		Log.d(TAG, "debug " + enable);
	}
	
	public void startSetup(OnIabSetupFinishedListener listener) {
		Log.d(TAG, "startSetup");
		listener.onIabSetupFinished(new IabResult(0, "Setup successful"));
	}
	
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		Log.d(TAG, "launchPurchaseFlow " + sku + " payload " + extraData);
		purchaseRequestCode = requestCode;
		purchaseSku = sku;
		purchasePayload = extraData;
		purchaseListener = listener;
		activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku).putExtra("payload", extraData), requestCode);
	}
	
	/**
	 * Answers the purchase screen's result. Returns false for any other request.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != purchaseRequestCode) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		if (!paid) {
			Log.d(TAG, "unpaid " + purchaseSku);
			listener.onIabPurchaseFinished(new IabResult(1, "Purchase not paid"), null);
			return true;
		}
		Purchase purchase = new Purchase(purchaseSku, "GPA." + (++orders), purchasePayload);
		owned.put(purchaseSku, purchase);
		Log.d(TAG, "paid " + purchase.getOriginalJson());
		listener.onIabPurchaseFinished(new IabResult(0, "Purchase paid"), purchase);
		return true;
	}
	
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		Log.d(TAG, "queryInventory " + owned.keySet());
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory listed"), new Inventory(new HashMap<String, Purchase>(owned)));
	}
	
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		owned.remove(purchase.getSku());
		Log.d(TAG, "consume " + purchase.getSku());
		listener.onConsumeFinished(purchase, new IabResult(0, "Consumed"));
	}
	
	public void dispose() {
		Log.d(TAG, "dispose");
		purchaseListener = null;
	}
}
