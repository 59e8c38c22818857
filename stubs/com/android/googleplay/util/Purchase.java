/*
 * Stand-in for a Google Play purchase, which can't be had here. Its original JSON holds the
 * productId, the orderId and the developerPayload.
 */
package com.android.googleplay.util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Purchase {
	private final String sku;
	private final String originalJson;
	
	public Purchase(String sku, String orderId, String developerPayload) {
		this.sku = sku;
		Map<String, String> json = new HashMap<String, String>();
		json.put("productId", sku);
		json.put("orderId", orderId);
		json.put("developerPayload", developerPayload);
		originalJson = new JSONObject(json).toString();
	}
	
	public String getSku() {
		return sku;
	}
	
	public String getOriginalJson() {
		return originalJson;
	}
}
