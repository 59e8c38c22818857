package org.cocos2dx.lua;

import android.util.Log;

import org.json.JSONObject;

/**
 * Tracks the orders of Google Play purchases: each is logged from its MyOrderInfo snapshot.
 */
public class WYHelper {
	/**
	 * The order as the purchase flow starts, before any purchase JSON exists.
	 */
	public static void trackGoogleInitOrder(JSONObject orderInfo) {
		trackOrder("init", new MyOrderInfo(orderInfo, null));
	}
	
	/**
	 * The paid order, with the store's purchase JSON and so the Google order id.
	 */
	public static void trackGoogleSuccOrder(JSONObject orderInfo, String originalJson) {
		trackOrder("succ", new MyOrderInfo(orderInfo, originalJson));
	}
	
	private static void trackOrder(String state, MyOrderInfo myOrderInfo) {
		Log.d("MyTest", "order " + state + " ====== " + myOrderInfo.getOrderId() + " product " + myOrderInfo.getProductId() + " price " + myOrderInfo.getProductMoney() + " player " + myOrderInfo.getPlayerid() + " google order " + myOrderInfo.getGoogleOrderId());
	}
}
