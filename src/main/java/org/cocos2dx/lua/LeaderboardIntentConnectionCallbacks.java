/*
 * When the shared Google API client connects, opens the leaderboard screen for the fixed id
 * YOUR_LEADERBOARD_ID from AppActivity.context_self with request code 1000.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Shows the leaderboard once the client has connected.
 */
public class LeaderboardIntentConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
	@Override
	public void onConnected(Bundle connectionHint) {
		AppActivity.context_self.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GoogleGamesHelper.apiClient, "YOUR_LEADERBOARD_ID"), 1000);
	}
}
