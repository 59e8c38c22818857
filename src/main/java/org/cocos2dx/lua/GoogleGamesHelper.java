/*
 * Connects one GoogleApiClient for Games and Plus and runs leaderboard and achievement actions
 * through it. A connected client runs an action at once; otherwise the action is recorded in
 * GoogleGameType, connection listeners are registered and connect() is called. A failed connection
 * can start a sign-in resolution under RC_SIGN_IN, guarded by isResolving. onActivityResult then
 * reconnects on success and replays the recorded action through checkPlayGameType. onCreate builds
 * the client, and the show, submit and unlock methods do nothing while it is null.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.plus.Plus;

public class GoogleGamesHelper {
	/**
	 * Request code for the sign-in resolution, and onActivityResult ignores every other code.
	 */
	public final static int RC_SIGN_IN = 9001;
	
	/**
	 * Built by onCreate and shared by every method here. It is package-private, so other classes
	 * in the package can use it.
	 */
	static GoogleApiClient apiClient;
	/**
	 * True while a resolution activity is open. It stops a second resolution from starting until
	 * onActivityResult clears it.
	 */
	static boolean isResolving = false;
	
	// Starts the resolution of a failed connection unless one is already in progress.
	static void resolveConnectionFailure(ConnectionResult result) {
		if (!isResolving) {
			if (result != null && result.hasResolution()) {
				try {
					result.startResolutionForResult(AppActivity.context_self, RC_SIGN_IN);
					isResolving = true;
					return;
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			}
			// Reached when there is no resolution or starting one threw, leaving the flag clear so
			// a later failure can try again.
			isResolving = false;
		}
	}
	
	/**
	 * Replays the action last recorded by setPlayGameType, and it reads apiClient without a null
	 * check, so onCreate must have run. If the client is not connected yet, the action is skipped.
	 * The record is not cleared here, so a later successful sign-in replays it again.
	 */
	public static void checkPlayGameType() {
		GoogleGameType googleGameType = GoogleGameType.getInstance();
		int gameType = googleGameType.getGoogleGameType();
		if (gameType == GoogleGameType.GOOGLE_LEADERBOARD_TYPE) {
			if (apiClient.isConnected())
				Games.Leaderboards.submitScore(apiClient, googleGameType.getLeaderBoardId(), googleGameType.getLevel());
		} else if (gameType == GoogleGameType.GOOGLE_ACHIEVEMENTS_TYPE) {
			if (apiClient.isConnected())
				Games.Achievements.unlock(apiClient, googleGameType.getAchievementId());
		}
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_SIGN_IN) {
			// Any result ends the resolution. On success the client connects, and the callbacks
			// registered when the connection failed run the action that was pending.
			isResolving = false;
			if (resultCode == Activity.RESULT_OK) {
				if (apiClient != null) {
					apiClient.connect();
					checkPlayGameType();
				}
			} else {
				// Sign-in, license and misconfiguration failures are only logged. Any other result
				// code shows the Play services error dialog for the device's current availability
				// status.
				if (resultCode == GamesActivityResultCodes.RESULT_SIGN_IN_FAILED) {
					Log.d("MyTest", "RESULT_SIGN_IN_FAILED ====== " + resultCode);
				} else if (resultCode == GamesActivityResultCodes.RESULT_LICENSE_FAILED) {
					Log.d("MyTest", "RESULT_LICENSE_FAILED ====== " + resultCode);
				} else if (resultCode == GamesActivityResultCodes.RESULT_APP_MISCONFIGURED) {
					Log.d("MyTest", "RESULT_APP_MISCONFIGURED ====== " + resultCode);
				} else {
					Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(GooglePlayServicesUtil.isGooglePlayServicesAvailable(AppActivity.context_self), AppActivity.context_self, requestCode, null);
					// The null check covers a status for which no dialog is returned, and
					// isShowing keeps one dialog from being shown twice.
					if (errorDialog != null && !errorDialog.isShowing()) {
						errorDialog.show();
					}
				}
			}
		}
	}
	
	public static void onCreate() {
		// Requests the Games and Plus APIs with their scopes but does not connect. Connecting is
		// left to the methods below.
		apiClient = new GoogleApiClient.Builder(AppActivity.context_self).addApi(Games.API).addApi(Plus.API).addScope(Games.SCOPE_GAMES).addScope(Plus.SCOPE_PLUS_LOGIN).build();
	}
	
	/**
	 * Overwrites all four fields, so only the most recent pending action is kept. A leaderboard
	 * action stores a null achievement id, and an achievement action stores a null leaderboard id
	 * and level 0.
	 */
	public static void setPlayGameType(int gameType, String leaderBoardId, int level, String achievementId) {
		GoogleGameType googleGameType = GoogleGameType.getInstance();
		googleGameType.setGoogleGameType(gameType);
		googleGameType.setLeaderBoardId(leaderBoardId);
		googleGameType.setLevel(level);
		googleGameType.setAchievementId(achievementId);
	}
	
	public static void showAchievements() {
		if (apiClient != null) {
			if (apiClient.isConnected()) {
				// Request code 1001 opens the achievements UI; its result falls outside the
				// RC_SIGN_IN branch of onActivityResult.
				AppActivity.context_self.startActivityForResult(Games.Achievements.getAchievementsIntent(apiClient), 1001);
			} else {
				AchievementsIntentConnectionCallbacks connectionCallbacks = new AchievementsIntentConnectionCallbacks();
				GoogleAchievementsFailedListener connectionFailedListener = new GoogleAchievementsFailedListener();
				// Each listener is registered only if the client reports that it is not registered
				// already, and then connecting starts.
				if (!apiClient.isConnectionCallbacksRegistered(connectionCallbacks)) {
					apiClient.registerConnectionCallbacks(connectionCallbacks);
				}
				if (!apiClient.isConnectionFailedListenerRegistered(connectionFailedListener)) {
					apiClient.registerConnectionFailedListener(connectionFailedListener);
				}
				apiClient.connect();
			}
		}
	}
	
	public static void showLeaderboards() {
		if (apiClient != null) {
			if (apiClient.isConnected()) {
				// Opens the UI for one fixed leaderboard id with request code 1000, no matter
				// which leaderboard a score was last submitted to.
				AppActivity.context_self.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, "YOUR_LEADERBOARD_ID"), 1000);
			} else {
				LeaderboardIntentConnectionCallbacks connectionCallbacks = new LeaderboardIntentConnectionCallbacks();
				GoogleLeaderboardFailedListener connectionFailedListener = new GoogleLeaderboardFailedListener();
				// Unlike the other methods, this one registers both listeners without first
				// checking whether they are already registered.
				apiClient.registerConnectionCallbacks(connectionCallbacks);
				apiClient.registerConnectionFailedListener(connectionFailedListener);
				apiClient.connect();
			}
		}
	}
	
	public static void submitLeaderboards(String leaderboardId, int level) {
		if (apiClient != null) {
			if (apiClient.isConnected()) {
				// The level is submitted as the score value.
				Games.Leaderboards.submitScore(apiClient, leaderboardId, level);
			} else {
				// Records the action so a later sign-in can replay it, and the connection
				// callbacks also receive the id and level directly.
				setPlayGameType(GoogleGameType.GOOGLE_LEADERBOARD_TYPE, leaderboardId, level, null);
				LeaderboardSubmitConnectionCallbacks connectionCallbacks = new LeaderboardSubmitConnectionCallbacks(leaderboardId, level);
				GoogleGamesSubmitFailedListener connectionFailedListener = new GoogleGamesSubmitFailedListener();
				if (!apiClient.isConnectionCallbacksRegistered(connectionCallbacks)) {
					apiClient.registerConnectionCallbacks(connectionCallbacks);
				}
				if (!apiClient.isConnectionFailedListenerRegistered(connectionFailedListener)) {
					apiClient.registerConnectionFailedListener(connectionFailedListener);
				}
				apiClient.connect();
			}
		}
	}
	
	public static void unlockAchievements(String achievementId) {
		if (apiClient != null) {
			if (apiClient.isConnected()) {
				Games.Achievements.unlock(apiClient, achievementId);
			} else {
				// Records an achievement action with a null leaderboard id and level 0 before
				// connecting, in the same way as the leaderboard submit.
				setPlayGameType(GoogleGameType.GOOGLE_ACHIEVEMENTS_TYPE, null, 0, achievementId);
				AchievementUnlockConnectionCallbacks connectionCallbacks = new AchievementUnlockConnectionCallbacks(achievementId);
				GoogleAchievementUnlockFailedListener connectionFailedListener = new GoogleAchievementUnlockFailedListener();
				if (!apiClient.isConnectionCallbacksRegistered(connectionCallbacks)) {
					apiClient.registerConnectionCallbacks(connectionCallbacks);
				}
				if (!apiClient.isConnectionFailedListenerRegistered(connectionFailedListener)) {
					apiClient.registerConnectionFailedListener(connectionFailedListener);
				}
				apiClient.connect();
			}
		}
	}
}
