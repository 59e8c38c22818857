/*
 * Keeps a leaderboard id and a level from construction and, when the shared Google API client
 * connects, submits that level as the score on that board.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Submits the score once the client has connected.
 */
public class LeaderboardSubmitConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
	private String leaderboardId;
	private int level;
	
	public LeaderboardSubmitConnectionCallbacks(String leaderboardId, int level) {
		this.leaderboardId = leaderboardId;
		this.level = level;
	}
	
	@Override
	public void onConnected(Bundle connectionHint) {
		// The int level widens to the long score the call takes; for example ("lb1", 42) submits
		// 42 to lb1, as GamesTest logs.
		Games.Leaderboards.submitScore(GoogleGamesHelper.apiClient, leaderboardId, level);
	}
}
