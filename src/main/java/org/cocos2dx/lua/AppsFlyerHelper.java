/*
 * Reports device identifiers, role events and purchases to AppsFlyer, passing
 * AppActivity.context_self on every call. onCreate sets the IMEI, Android id and currency, starts
 * tracking for the Application and registers a purchase-validation listener. onActivityResult
 * sends Google Play purchase results for validation and prices them through GooglePlayHelper's
 * product price table. The track methods send registration, login and purchase events built from
 * role data or order JSON.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsFlyerHelper {
	/**
	 * Only results that carry both the purchase data and its signature are validated. The product
	 * id is read from the purchase JSON and its price looked up, so a product missing from the
	 * loaded shop config is sent with an empty price.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String inAppDataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
			String inAppPurchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			if (inAppDataSignature != null && inAppPurchaseData != null) {
				String productId = GooglePlayHelper.getPurchaseProductId(inAppPurchaseData);
				AppsFlyerLib.getInstance().validateAndTrackInAppPurchase(AppActivity.context_self, "YOUR_GOOGLE_PLAY_LICENSE_KEY", inAppDataSignature, inAppPurchaseData, GooglePlayHelper.getPriceByProductId(productId), "USD", null);
			}
		}
		
	}

	public static void onCreate() {
		// IMEI
		String imei = ((TelephonyManager) AppActivity.context_self.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		// Missing identifiers are sent as empty strings instead of null; the Android id below is
		// handled the same way.
		AppsFlyerLib.getInstance().setImeiData(imei == null ? "" : imei);
		
		// ANDROID ID
		String id = Settings.Secure.getString(AppActivity.context_self.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		AppsFlyerLib.getInstance().setAndroidIdData(id == null ? "" : id);
		
		// 货币单位
		AppsFlyerLib.getInstance().setCurrencyCode("USD");
		
		AppsFlyerLib.getInstance().startTracking(AppActivity.context_self.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
		
		// 注册有效性监听器
		AppsFlyerLib.getInstance().registerValidatorListener(AppActivity.context_self, new AppsFlyerValidatorListener());
	}
	
	public static void trackCreateRoleEvent(String roleId) {
		Map<String, Object> values = new HashMap<String, Object>();
		// The role id fills the content id of the registration event, and no other values are
		// sent.
		values.put("af_content_id", roleId);
		AppsFlyerLib.getInstance().trackEvent(AppActivity.context_self, AFInAppEventType.COMPLETE_REGISTRATION, values);
	}
	
	public static void trackLoginEvent(MyRoleInfo myRoleInfo) {
		Map<String, Object> values = new HashMap<String, Object>();
		// The role id is sent both as the content id and as the customer user id, together with
		// the role level.
		values.put("af_content_id", myRoleInfo.getRoleId());
		values.put("af_level", myRoleInfo.getRoleLevel());
		values.put("af_customer_user_id", myRoleInfo.getRoleId());
		AppsFlyerLib.getInstance().trackEvent(AppActivity.context_self, AFInAppEventType.LOGIN, values);
	}
	
	public static void trackPurchaseEvent(JSONObject orderInfo) {
		// A missing "price", "userid" or "rolelevel" field throws before trackEvent, so nothing is
		// sent for that order and the stack trace is only printed.
		try {
			Map<String, Object> values = new HashMap<String, Object>();
			// Revenue is passed as the price string exactly as it appears in the order, e.g.
			// "4.99", not as a number.
			values.put(AFInAppEventParameterName.REVENUE, orderInfo.getString("price"));
			values.put(AFInAppEventParameterName.CONTENT_ID, orderInfo.getString("userid"));
			values.put(AFInAppEventParameterName.LEVEL, orderInfo.getString("rolelevel"));
			values.put(AFInAppEventParameterName.CURRENCY, "USD");
			AppsFlyerLib.getInstance().trackEvent(AppActivity.context_self, AFInAppEventType.PURCHASE, values);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
