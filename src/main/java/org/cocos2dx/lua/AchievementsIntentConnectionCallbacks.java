/*
 * When the shared Google API client connects, opens the achievements screen from
 * AppActivity.context_self with request code 1001, which GamesTest expects back.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Shows the achievements once the client has connected.
 */
public class AchievementsIntentConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
	@Override
	public void onConnected(Bundle connectionHint) {
		AppActivity.context_self.startActivityForResult(Games.Achievements.getAchievementsIntent(GoogleGamesHelper.apiClient), 1001);
	}
}
