package org.cocos2dx.lua;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A connection for unlocking an achievement failed: its resolution, a sign-in, is offered.
 */
public class GoogleAchievementUnlockFailedListener implements GoogleApiClient.OnConnectionFailedListener {
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		GoogleGamesHelper.resolveConnectionFailure(result);
	}
}
