/*
 * Stand-in for the Google Play inventory, which can't be had here: the purchases owned, by SKU.
 */
package com.android.googleplay.util;

import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases;
	
	public Inventory(Map<String, Purchase> purchases) {
		this.purchases = purchases;
	}
	
	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
