/*
 * Walks the launch: SplashScreen starts AppActivity and finishes, and AppActivity becomes
 * context_self and sets up billing, Google Games, Facebook and Chartboost. A full lifecycle
 * through destroy then reaches each helper in order. Other tests share logs to read one tag.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * What was logged under the tag, a line a message.
	 */
	static String logs(String tag) {
		// Appends a newline to each message, so messages a and b give a\nb\n and no message gives
		// an empty string.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
	}
	
	@Test
	public void splashScreenOpensAppActivityWhichJoinsEveryHelper() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, next).setup();
		AppActivity activity = controller.get();
		assertEquals(activity, AppActivity.context_self);
		assertTrue(GooglePlayHelper.setupFinished);
		assertNotNull(GoogleGamesHelper.apiClient);
		assertEquals("registerCallback\n", logs("LoginManager"));
		// Chartboost takes no back press here, so the activity itself finishes.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		// Chartboost sees every lifecycle step in order, plus the back press it was offered first.
		assertEquals("startWithAppId YOUR_CHARTBOOST_APP_ID YOUR_CHARTBOOST_APP_SIGNATURE\nonCreate\nonStart\nonResume\nonBackPressed\nonPause\nonStop\nonDestroy\n", logs("Chartboost"));
		assertEquals("activateApp YOUR_FACEBOOK_APP_ID\ndeactivateApp\n", logs("AppEventsLogger"));
		assertTrue(logs("IabHelper").endsWith("dispose\n"));
	}
}
