/*
 * Drives the Google Play purchase path through AppActivity and IabHelper, whose store answers
 * unpaid unless setPaid(true) was called. Each test builds and resumes a fresh activity. The tests
 * cover shop prices, unpaid and paid purchases, consumption of owned products found by an
 * inventory query, and a purchase after shutdown.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.android.googleplay.util.IabHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * Order JSON as launchPurchaseFlow takes it: itemid is the SKU, and orderid becomes the store
	 * payload and, prefixed DMW, the tracked order id.
	 */
	static final String ORDER = "{channelid:'gp', svrid_short:'s1', userid:'u1', roleid:'r1', rolename:'Hero', rolelevel:'12', tzs:'0', itemid:'com.tap.slayers.gem1', itemname:'Gems', price:'4.99', orderid:'123'}";
	
	private ActivityController<AppActivity> controller;
	private AppActivity activity;
	
	@Before
	public void start() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}
	
	@After
	public void unpaid() {
		// The paid flag is static, so without this a paid test would leave the store paying in the
		// next one.
		IabHelper.setPaid(false);
	}
	
	@Test
	public void pricesComeFromTheShopConfig() throws Exception {
		GooglePlayHelper.loadShopConfig(new JSONObject("{'com.tap.slayers.gem1':'4.99'}"));
		// A null config keeps the earlier one, so gem1 still prices at 4.99; an unknown id or
		// unparsable JSON gives an empty string.
		GooglePlayHelper.loadShopConfig(null);
		assertEquals("4.99", GooglePlayHelper.getPriceByProductId("com.tap.slayers.gem1"));
		assertEquals("", GooglePlayHelper.getPriceByProductId("com.tap.slayers.unknown"));
		assertEquals("com.tap.slayers.gem1", GooglePlayHelper.getPurchaseProductId("{productId:'com.tap.slayers.gem1'}"));
		assertEquals("", GooglePlayHelper.getPurchaseProductId("not json"));
	}
	
	@Test
	public void unpaidPurchaseOpensTheStoreAndConsumesNothing() throws Exception {
		GooglePlayHelper.launchPurchaseFlow(new JSONObject(ORDER));
		ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0x00ffffff, store.requestCode);
		assertEquals("com.tap.slayers.gem1", store.intent.getStringExtra("sku"));
		assertEquals("123", store.intent.getStringExtra("payload"));
		// No purchase JSON exists yet, so the Google order id is logged as null.
		assertEquals("order init ====== DMW123 product com.tap.slayers.gem1 price 4.99 player r1 google order null\n", logs("MyTest"));
		
		shadowOf(activity).receiveResult(store.intent, Activity.RESULT_OK, null);
		assertTrue(logs("IabHelper").contains("unpaid com.tap.slayers.gem1"));
		assertFalse(logs("IabHelper").contains("consume"));
		assertFalse(logs("MyTest").contains("order succ"));
	}
	
	@Test
	public void paidPurchaseIsConsumedTrackedAndLogged() throws Exception {
		GooglePlayHelper.launchPurchaseFlow(new JSONObject(ORDER));
		// Set after launching but before the result, which still counts because the store reads
		// the flag only when it answers.
		IabHelper.setPaid(true);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
		assertTrue(logs("IabHelper").contains("consume com.tap.slayers.gem1"));
		// A regex because the GPA. number comes from a static counter that keeps counting across
		// tests; (?s) lets .* cross lines.
		assertTrue(logs("MyTest").matches("(?s).*order succ ====== DMW123 product com.tap.slayers.gem1 price 4.99 player r1 google order GPA\\.\\d+\n.*"));
		assertTrue(logs("AppEventsLogger").contains("YOUR_FACEBOOK_APP_ID purchase 4.99 USD"));
	}
	
	@Test
	public void queryInventoryConsumesOnlyThisAppsOwnedIds() throws Exception {
		// Bought earlier without being consumed: one of this app's ids and one of another.
		IabHelper.setPaid(true);
		for (String sku : new String[] {"com.tap.slayers.gem2", "other.gem"}) {
			// Bought straight through IabHelper with request code 7; AppActivity.onActivityResult
			// still hands the result over, so the product becomes owned.
			GooglePlayHelper.getIabHelper().launchPurchaseFlow(activity, sku, 7, (result, purchase) -> {}, "earlier");
			shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
		}
		GooglePlayHelper.queryInventory(new JSONArray("['com.tap.slayers.gem2', 'other.gem', 'com.tap.slayers.gem3']"));
		assertTrue(logs("MyTest").contains("consume com.tap.slayers.gem2 ====== Consumed"));
		// other.gem is owned and listed yet not consumed; gem3 is listed but not owned.
		assertFalse(logs("IabHelper").contains("consume other.gem"));
	}
	
	@Test
	public void afterShutDownAPurchaseDoesNothing() throws Exception {
		// Destroying runs GooglePlayHelper.dispose, after which a purchase opens no screen and
		// tracks no order.
		controller.pause().stop().destroy();
		GooglePlayHelper.launchPurchaseFlow(new JSONObject(ORDER));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(logs("MyTest").contains("order init"));
	}
}
