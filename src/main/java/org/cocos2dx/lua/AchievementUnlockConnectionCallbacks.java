/*
 * Keeps the achievement id given at construction and, when the shared Google API client reports a
 * connection, unlocks that achievement on GoogleGamesHelper.apiClient.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Unlocks the achievement once the client has connected.
 */
public class AchievementUnlockConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
	private String achievementId;
	
	public AchievementUnlockConnectionCallbacks(String achievementId) {
		this.achievementId = achievementId;
	}
	
	@Override
	public void onConnected(Bundle connectionHint) {
		// The client is read from the static field when the connection arrives, not when this
		// object is built.
		Games.Achievements.unlock(GoogleGamesHelper.apiClient, achievementId);
	}
}
