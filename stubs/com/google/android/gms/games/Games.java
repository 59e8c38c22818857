/*
 * Stand-in for Play Games, which can't be had here. Its calls need a connected client; it logs the
 * scores, unlocks and screens asked for under the tag "Games".
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Scores and unlocks are only logged and kept nowhere, so nothing reaches any leaderboard or
 * achievement list.
 */
public class Games {
	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "games";
	
	private static final String TAG = "Games";
	
	private static void checkConnected(GoogleApiClient apiClient) {
		if (!apiClient.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
	}
	
	public static class Leaderboards {
		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			checkConnected(apiClient);
			Log.d(TAG, "submitScore " + leaderboardId + " " + score);
		}
		
		public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
			checkConnected(apiClient);
			Log.d(TAG, "leaderboard screen " + leaderboardId);
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}
	}
	
	public static class Achievements {
		public static void unlock(GoogleApiClient apiClient, String achievementId) {
			checkConnected(apiClient);
			Log.d(TAG, "unlock " + achievementId);
		}
		
		public static Intent getAchievementsIntent(GoogleApiClient apiClient) {
			checkConnected(apiClient);
			Log.d(TAG, "achievements screen");
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}
	}
}
