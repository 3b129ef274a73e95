/*
 * Drives MainActivity under Robolectric by clicking its buttons and answering the login screen
 * with activity results. It then checks the toasts, the token GSFacebook reports, the intents
 * started and the AppEventsLogger log lines. answerLogin and invitedLink each take the next intent
 * the activity started, so tests must call them in the order the app opened those screens. Every
 * test begins logged out with a new activity, because the current AccessToken is static and would
 * otherwise carry over from an earlier test.
 */
package com.sylelor.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.login.LoginManager;
import com.sylelor.GSFacebook;
import com.sylelor.GSGameInstance;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		// Clears the static current token; without this, a token from the previous test would
		// still count.
		LoginManager.getInstance().logOut();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/** Answers the login screen that the app asked for last. */
	private void answerLogin(int resultCode, Intent answer) {
		Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Arrays.asList("user_friends"), login.getStringArrayListExtra("permissions"));
		// Robolectric delivers the answer to onActivityResult with the request code the login was
		// started with.
		shadowOf(activity).receiveResult(login, resultCode, answer);
	}

	/** Answers the login screen with a token that expires in expiresIn seconds. */
	private void loggedIn(String token, long expiresIn) {
		// expires_in is in seconds: 3600 gives a token good for an hour, while -60 gives one that
		// ran out a minute ago.
		answerLogin(Activity.RESULT_OK, new Intent().putExtra("access_token", token).putExtra("expires_in", expiresIn));
	}

	private String invitedLink() {
		Intent invite = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, invite.getAction());
		return invite.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void startsWithItsButtonsAndHandsItsViewsToTheGameInstance() {
		// The buttons' parent must hold exactly seven views, so adding a view to that layout
		// breaks this check.
		assertEquals(7, ((ViewGroup) activity.findViewById(R.id.button1).getParent()).getChildCount());
		GSGameInstance game = GSGameInstance.getSharedInstance();
		assertNotNull(game.getGLSurfaceView());
		assertSame(activity, game.getActivity());
		assertSame(activity, game.getContext());
	}

	@Test
	public void logsInAndTellsSuccessCancelAndError() {
		// The login that an invite asked for is cancelled, so a later one goes to the listener.
		click(R.id.button3);
		// RESULT_CANCELED with no data falls to CallbackManager's cancel branch.
		answerLogin(Activity.RESULT_CANCELED, null);
		assertEquals("Login cancelled", ShadowToast.getTextOfLatestToast());

		click(R.id.button1);
		// There is no access_token but there is an error extra, so CallbackManager reports an
		// error even with RESULT_OK.
		answerLogin(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
		assertEquals("Login failed", ShadowToast.getTextOfLatestToast());

		click(R.id.button1);
		loggedIn("token-1", 3600);
		assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
		assertEquals("token-1", GSFacebook.getFacebookToken_());
	}

	@Test
	public void logsOut() {
		click(R.id.button1);
		loggedIn("token-1", 3600);
		click(R.id.button2);
		assertEquals("", GSFacebook.getFacebookToken_());
		assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void invitesAfterLoggingInFirstThenAtOnce() {
		click(R.id.button3);
		loggedIn("token-1", 3600);
		assertTrue(invitedLink().endsWith("game=1"));
		// Null here: the login that the invite needed tells the listener nothing, so no toast was
		// shown.
		assertNull(ShadowToast.getTextOfLatestToast());

		click(R.id.button3);
		assertTrue(invitedLink().matches("https://.+game=1"));

		// Once an invite has found a token, a plain login goes back to the listener.
		click(R.id.button1);
		loggedIn("token-2", 3600);
		assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsTheTokenOrNothing() {
		click(R.id.button4);
		assertEquals("", ShadowToast.getTextOfLatestToast());
		click(R.id.button1);
		loggedIn("token-1", 3600);
		click(R.id.button4);
		assertEquals("token-1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logsEventsAndPurchase() {
		click(R.id.button5);
		click(R.id.button6);
		click(R.id.button7);
		// ShadowLog holds the Log.i lines that AppEventsLogger wrote, and level=1 comes from the
		// Bundle's text form.
		String log = ShadowLog.getLogsForTag("AppEventsLogger").toString();
		assertTrue(log, log.contains("logEvent sample_event"));
		assertTrue(log, log.contains("level=1"));
		assertTrue(log, log.contains("logPurchase 0.99 USD"));
	}

	@Test
	public void runsOnTheGLAndTheMainThread() throws Exception {
		CountDownLatch ran = new CountDownLatch(1);
		String[] thread = new String[1];
		GSGameInstance.getSharedInstance().runOnGLThread(() -> {
			thread[0] = Thread.currentThread().getName();
			ran.countDown();
		});
		// The GL thread is a real thread, so the test waits up to five seconds; await returns
		// false on timeout.
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		assertTrue(thread[0], thread[0].startsWith("GLThread"));

		boolean[] onMain = new boolean[1];
		GSGameInstance.getSharedInstance().runOnUIThread(() -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
		// Work posted to the main looper only runs when the looper is idled; without this call,
		// onMain stays false.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(onMain[0]);
	}

	@Test
	public void anExpiredTokenCountsAsNoneAndTheInviteKeepsTheLatestId() {
		click(R.id.button1);
		loggedIn("old", -60);
		assertEquals("", GSFacebook.getFacebookToken_());

		// With the token expired, this invite must ask for a login again, or answerLogin finds no
		// login request.
		GSFacebook.inviteFriend(7);
		loggedIn("token-2", 3600);
		assertTrue(invitedLink().endsWith("game=7"));
	}

	@Test
	public void aResultForAnotherRequestCodeChangesNothing() {
		// Request code 1 is not the one login uses, so the answer must leave no token and show no
		// toast.
		GSFacebook.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1"));
		assertEquals("", GSFacebook.getFacebookToken_());
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
