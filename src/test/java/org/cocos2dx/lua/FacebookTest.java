/*
 * Checks Facebook on a started AppActivity: login asks for public_profile and its results reach
 * FacebookLoginCallback, and the app events logger gets registration, login with the role, and
 * purchases carrying a price.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	private AppActivity activity;
	
	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Start-up logs are cleared so the assertions see only this test's lines.
		ShadowLog.clear();
	}
	
	@Test
	public void loginScreenResultReachesTheLoginCallback() {
		FacebookHelper.logInWithPublishPermissions();
		ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Arrays.asList("public_profile"), login.intent.getStringArrayListExtra("permissions"));
		shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
		// Both results answer the same login request: OK gives the success line, CANCELED the
		// cancel line.
		shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		assertEquals("Facebook login success ====== [public_profile]\nFacebook login cancel\n", logs("MyTest"));
	}
	
	@Test
	public void appEventsCarryTheRoleAndTheDecimalPrice() throws Exception {
		FacebookHelper.logCreateRoleEvent();
		FacebookHelper.logLoginEvent(new MyRoleInfo("{roleid:'r1', rolelevel:12}"));
		FacebookHelper.logPurchase(new JSONObject("{price:'4.99'}"));
		// No price: the expected log holds one purchase line, so this call logs nothing.
		FacebookHelper.logPurchase(new JSONObject("{}"));
		assertEquals("YOUR_FACEBOOK_APP_ID event fb_mobile_complete_registration null\nYOUR_FACEBOOK_APP_ID event Login Bundle[{fb_mobile_level_achieved=12, fb_content_id=r1}]\nYOUR_FACEBOOK_APP_ID purchase 4.99 USD\n", logs("AppEventsLogger"));
	}
}
