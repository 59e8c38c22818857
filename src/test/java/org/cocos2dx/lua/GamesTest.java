/*
 * Drives GoogleGamesHelper's score submit, achievement unlock, leaderboard screen and achievements
 * screen while setSignedIn switches the client's sign-in. Signed in, each action connects and then
 * runs. Signed out, the first action opens the sign-in screen and later ones wait for it. The
 * sign-in result code decides between a log line and the error dialog.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
	private AppActivity activity;
	
	@Before
	public void start() {
		// Sign-in state and isResolving are static, so each test resets them before the activity
		// is built.
		GoogleApiClient.setSignedIn(false);
		GoogleGamesHelper.isResolving = false;
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}
	
	private ShadowActivity.IntentForResult nextScreen() {
		// Idles the main looper first so posted work has run before the next started screen is
		// read; null means none was opened.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivityForResult();
	}
	
	@Test
	public void signedInEachActionConnectsThenRuns() {
		GoogleApiClient.setSignedIn(true);
		GoogleGamesHelper.submitLeaderboards("lb1", 42);
		assertNull(nextScreen());
		// onCreate runs again between actions; the last submit follows no onCreate and goes out on
		// the client the previous action left connected.
		GoogleGamesHelper.onCreate();
		GoogleGamesHelper.unlockAchievements("ach1");
		assertNull(nextScreen());
		GoogleGamesHelper.onCreate();
		GoogleGamesHelper.showLeaderboards();
		assertEquals(1000, nextScreen().requestCode);
		GoogleGamesHelper.onCreate();
		GoogleGamesHelper.showAchievements();
		assertEquals(1001, nextScreen().requestCode);
		// Connected now, so this submits at once.
		GoogleGamesHelper.submitLeaderboards("lb1", 43);
		assertEquals("submitScore lb1 42\nunlock ach1\nleaderboard screen YOUR_LEADERBOARD_ID\nachievements screen\nsubmitScore lb1 43\n", logs("Games"));
	}
	
	@Test
	public void signedOutSubmitSignsInOnceThenSubmitsThePendingScore() {
		GoogleGamesHelper.submitLeaderboards("lb1", 42);
		ShadowActivity.IntentForResult signIn = nextScreen();
		assertEquals(GoogleGamesHelper.RC_SIGN_IN, signIn.requestCode);
		GoogleGamesHelper.unlockAchievements("ach1");
		// While the first sign-in is pending, the unlock opens no second screen.
		assertNull(nextScreen());
		
		GoogleApiClient.setSignedIn(true);
		// An OK sign-in result with the client signed in lets both waiting actions run.
		shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("Games").contains("submitScore lb1 42\n"));
		assertTrue(logs("Games").contains("unlock ach1\n"));
	}
	
	@Test
	public void cancelledSignInIsOfferedAgain() {
		GoogleGamesHelper.showAchievements();
		// A cancelled sign-in does not block later actions: the next one offers sign-in again.
		shadowOf(activity).receiveResult(nextScreen().intent, Activity.RESULT_CANCELED, null);
		GoogleGamesHelper.showAchievements();
		assertEquals(GoogleGamesHelper.RC_SIGN_IN, nextScreen().requestCode);
	}
	
	@Test
	public void onlySignInFailuresOutsideGamesCodesShowTheErrorDialog() {
		GoogleGamesHelper.showLeaderboards();
		ShadowActivity.IntentForResult signIn = nextScreen();
		// These three codes are only logged by name, and none opens a dialog.
		for (int code : new int[] {10002, 10003, 10004}) {
			shadowOf(activity).receiveResult(signIn.intent, code, null);
		}
		assertEquals("RESULT_SIGN_IN_FAILED ====== 10002\nRESULT_LICENSE_FAILED ====== 10003\nRESULT_APP_MISCONFIGURED ====== 10004\n", logs("MyTest"));
		assertNull(ShadowDialog.getLatestDialog());
		// The code 10001 instead shows the error dialog.
		shadowOf(activity).receiveResult(signIn.intent, 10001, null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
