package org.cocos2dx.lua;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A connection for showing the achievements failed: its resolution, a sign-in, is offered.
 */
public class GoogleAchievementsFailedListener implements GoogleApiClient.OnConnectionFailedListener {
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		GoogleGamesHelper.resolveConnectionFailure(result);
	}
}
