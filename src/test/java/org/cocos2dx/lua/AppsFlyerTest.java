/*
 * Starts AppActivity under Robolectric and reads what AppsFlyerLib logged, checking the device ids
 * and key sent at start, the events built from role and order JSON, and that a store result is
 * validated only when it carries both purchase data and a signature.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerTest {
	@Test
	public void startUpSendsTheDeviceIdsAndStartsTracking() {
		// ANDROID_ID is set before the activity starts so the start-up log can show it.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
		Robolectric.buildActivity(AppActivity.class).setup();
		// No IMEI here: it is sent as "".
		assertEquals("imei ''\nandroid id 'android-1'\ncurrency USD\nstartTracking YOUR_APPSFLYER_DEV_KEY\n", logs("AppsFlyerLib"));
	}
	
	@Test
	public void eventsCarryTheRoleAndTheOrder() throws Exception {
		Robolectric.buildActivity(AppActivity.class).setup();
		ShadowLog.clear();
		AppsFlyerHelper.trackCreateRoleEvent("r1");
		AppsFlyerHelper.trackLoginEvent(new MyRoleInfo("{roleid:'r1', rolelevel:12}"));
		AppsFlyerHelper.trackPurchaseEvent(new JSONObject("{price:'4.99', userid:'u1', rolelevel:'12'}"));
		// No rolelevel here: the expected log holds one af_purchase line, so this call sends no
		// event and does not throw.
		AppsFlyerHelper.trackPurchaseEvent(new JSONObject("{price:'4.99', userid:'u1'}"));
		assertEquals("trackEvent af_complete_registration {af_content_id=r1}\ntrackEvent af_login {af_level=12, af_customer_user_id=r1, af_content_id=r1}\ntrackEvent af_purchase {af_currency=USD, af_level=12, af_revenue=4.99, af_content_id=u1}\n", logs("AppsFlyerLib"));
	}
	
	@Test
	public void storeResultWithDataAndSignatureIsValidatedAtTheShopPrice() throws Exception {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		GooglePlayHelper.loadShopConfig(new JSONObject("{'com.tap.slayers.gem1':'4.99'}"));
		String data = "{\"productId\":\"com.tap.slayers.gem1\"}";
		// Data without a signature, then a signature without data: neither is validated.
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", data));
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("INAPP_DATA_SIGNATURE", "sig"));
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", "sig"));
		// Ending right after startTracking proves exactly one validate line, from the call
		// carrying both extras, priced at the shop config's 4.99 USD.
		assertTrue(logs("AppsFlyerLib").endsWith("startTracking YOUR_APPSFLYER_DEV_KEY\nvalidate " + data + " signature sig price 4.99 USD\n"));
		assertTrue(logs("MyTest").endsWith("AppsFlyer purchase validation failed ====== no validation server\n"));
	}
}
