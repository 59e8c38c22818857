/*
 * Turns a received broadcast into a status-bar notification that opens the splash screen when
 * tapped, then ends the app's process.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tap.slayers.R;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("AlarmReceiver");
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent splashIntent = new Intent(context, SplashScreen.class);
		// Tapping the notification launches SplashScreen through this pending intent, with request
		// code 0 and no flags.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, splashIntent, 0);
		// The ticker, title and text come from the intent's "show", "title" and "message" extras,
		// so the intent must carry extras or getExtras() is null here.
		Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.icon).setTicker(intent.getExtras().getString("show"))
				.setContentTitle(intent.getExtras().getString("title")).setContentText(intent.getExtras().getString("message")).setContentIntent(pendingIntent).build();
		// DEFAULT_ALL adds the default sound, vibration and lights, and FLAG_AUTO_CANCEL removes
		// the notification once it is tapped.
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Id 1 is fixed, so each new alarm replaces the notification left by the previous one
		// instead of adding another.
		notificationManager.notify(1, notification);
		System.exit(0);
	}
}
