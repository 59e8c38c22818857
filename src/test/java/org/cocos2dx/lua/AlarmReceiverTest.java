/*
 * Sends AlarmReceiver a broadcast with show, title and message extras and expects the receiver to
 * exit with status 0. It then checks the notification posted with id 1: ticker, title and text
 * come from those extras, it cancels itself when tapped, and it opens SplashScreen.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
	@Test
	public void alarmPostsNotificationThatOpensSplashScreen() {
		Application context = RuntimeEnvironment.getApplication();
		// The receiver ends its process: here that exit is stopped and seen.
		System.setSecurityManager(new SecurityManager() {
			// Left empty so every other permission check passes, including the one for setting the
			// manager back to null.
			@Override
			public void checkPermission(Permission permission) {
			}
			
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			context.sendBroadcast(new Intent(context, AlarmReceiver.class).putExtra("show", "Boss ready").putExtra("title", "Slayers").putExtra("message", "Come back"));
			// The broadcast is delivered through the main looper, so idling it runs the receiver.
			shadowOf(Looper.getMainLooper()).idle();
			// Reached only if the receiver returns without exiting; fail throws an AssertionError,
			// which the catch does not take.
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals("Boss ready", notification.tickerText.toString());
		assertEquals("Slayers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Come back", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
		assertEquals(SplashScreen.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
