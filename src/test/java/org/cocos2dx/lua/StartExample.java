package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start example, not a test: does what the launcher does under Robolectric and
 * prints what came up. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		AppActivity activity = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		System.out.println("SplashScreen opened " + activity + ", resumed; billing set up: " + GooglePlayHelper.setupFinished);
	}
}
