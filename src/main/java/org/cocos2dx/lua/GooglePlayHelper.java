/*
 * Runs Google Play in-app billing through a single IabHelper. startSetup creates the helper and
 * starts setup with its listener, and markSetupFinished sets the flag that purchases and inventory
 * queries wait for. A finished purchase whose SKU matches its order is consumed and reported to
 * WYHelper and FacebookHelper. An inventory query consumes leftover purchases for the listed
 * products. A price table filled from the shop config lets other helpers price a product by its
 * id.
 */
package org.cocos2dx.lua;

import com.android.googleplay.util.IabHelper;
import com.android.googleplay.util.IabResult;
import com.android.googleplay.util.Inventory;
import com.android.googleplay.util.Purchase;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlayHelper {
	/**
	 * Public key string that startSetup hands to IabHelper.
	 */
	public static final String base64EncodedPublicKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	
	/**
	 * Null before startSetup and after dispose, and the billing methods and both listeners skip
	 * their work while it is null.
	 */
	static IabHelper helper;
	
	/**
	 * Maps product id to price string, and loadShopConfig replaces the whole map.
	 */
	private static HashMap<String, String> priceByProductId = new HashMap<String, String>();
	
	/**
	 * Set only by markSetupFinished, and nothing in this class clears it.
	 */
	static boolean setupFinished = false;
	
	/**
	 * One consume listener shared by every consume call, from both purchases and inventory
	 * queries.
	 */
	private static IabHelper.OnConsumeFinishedListener consumeListener = new PurchaseConsumeFinishedListener();
	
	static boolean markSetupFinished() {
		setupFinished = true;
		return true;
	}
	
	/**
	 * Clears the reference after disposing, so later billing calls and pending listeners do
	 * nothing.
	 */
	public static void dispose() {
		if (helper != null) {
			helper.dispose();
			helper = null;
		}
	}
	
	public static IabHelper getIabHelper() {
		return helper;
	}
	
	/**
	 * Returns "" for an unknown id, never null, for example before loadShopConfig has run.
	 */
	public static String getPriceByProductId(String productId) {
		String price = priceByProductId.get(productId);
		if (price == null)
			price = "";
		return price;
	}
	
	/**
	 * Returns "" when the data is not valid JSON or has no "productId" field.
	 */
	public static String getPurchaseProductId(String inAppPurchaseData) {
		String productId = "";
		try {
			JSONObject purchaseObject = new JSONObject(inAppPurchaseData);
			productId = purchaseObject.getString("productId");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return productId;
	}
	
	public static void launchPurchaseFlow(JSONObject orderInfo) {
		if (helper != null) {
			try {
				if (setupFinished) {
					// The order must have "itemid" for the SKU and "orderid" for the extra data
					// passed to the flow, and 0x00ffffff is the request code its result comes back
					// with. A missing field throws before the flow starts, so nothing is tracked.
					helper.launchPurchaseFlow(AppActivity.context_self, orderInfo.getString("itemid"), 0x00ffffff, new PurchaseFinishedListener(orderInfo), orderInfo.getString("orderid"));
					// Tracked only once launchPurchaseFlow has returned without throwing.
					WYHelper.trackGoogleInitOrder(orderInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void loadShopConfig(JSONObject shopConfig) {
		if (shopConfig != null) {
			// Building a fresh map drops prices that are absent from the new config. A value that
			// cannot be read as a string is skipped and the other entries are kept, and a null
			// config leaves the old table in place.
			priceByProductId = new HashMap<String, String>();
			Iterator<String> iterator = shopConfig.keys();
			while (iterator.hasNext()) {
				try {
					String key = iterator.next();
					String value = shopConfig.getString(key);
					priceByProductId.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void queryInventory(JSONArray productIds) {
		// Skipped for a null or empty list, before setup finishes, and while there is no helper.
		if (helper != null && productIds != null && productIds.length() > 0 && setupFinished) {
			helper.queryInventoryAsync(new QueryInventoryListener(productIds));
		}
	}
	
	public static void startSetup() {
		helper = new IabHelper(AppActivity.context_self, base64EncodedPublicKey);
		helper.enableDebugLogging(true);
		helper.startSetup(new IabSetupFinishedListener());
	}
	
	final static class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
		/**
		 * The order JSON is kept so the callback can check the SKU and pass the order to tracking.
		 */
		private JSONObject order;
		
		public PurchaseFinishedListener(JSONObject order) {
			this.order = order;
		}
		
		@Override
		public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// A disposed helper or a failed result ends here and consumes nothing.
			if (helper != null) {
				if (!result.isFailure()) {
					try {
						// A purchase is consumed and tracked only when its SKU matches the order's
						// "itemid". A mismatch or any exception leaves the purchase unconsumed.
						if (purchase.getSku().equals(order.getString("itemid"))) {
							if (setupFinished == true) {
								// Consumption runs asynchronously, and tracking and Facebook
								// logging follow at once without waiting for it to finish.
								helper.consumeAsync(purchase, consumeListener);
								
								WYHelper.trackGoogleSuccOrder(order, purchase.getOriginalJson());
								
								FacebookHelper.logPurchase(order);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	final static class QueryInventoryListener implements IabHelper.QueryInventoryFinishedListener {
		private JSONArray productIds;
		
		public QueryInventoryListener(JSONArray productIds) {
			this.productIds = productIds;
		}
		
		@Override
		public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (helper != null && result.isSuccess()) {
				try {
					int count = productIds.length();
					for (int i = 0; i < count; i++) {
						String productId = productIds.getString(i);
						// Only ids that contain a fixed package substring are checked. An owned
						// purchase for such an id is consumed so the product can be bought again.
						if (productId != null && productId.contains("com.tap.slayers")) {
							Purchase purchase = inventory.getPurchase(productId);
							if (purchase != null) {
								helper.consumeAsync(purchase, consumeListener);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
