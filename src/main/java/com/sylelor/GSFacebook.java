package com.sylelor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import bolts.AppLinks;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;

public class GSFacebook {
	private static final boolean DEBUG = true;
	private static final String TAG = "GSFacebook";
    private static Activity mActivity = null;
    private static final String[] FB_PERMISSIONS = new String[] { "user_friends" };
    private static CallbackManager mCallbackManager = null;
    /**
     * Set when an invite needs a login first, so that login's success opens the invite dialog
     * instead of notifying the listener.
     */
    private static Boolean isInviteFriend = false; // check if it needs to do
													// invitefriend after login
    static private int GAME_VERSION = 0; // 定義你的game version, 可以讓你開啟不同版本來測試 applink
    public interface FBLoginManagerListener {
    	void onFBSuccess();
    	void onFBCancel();
    	void onFBError();
    	void onFBLogout();
    }
    static private FBLoginManagerListener loginManagerListener = null;
    private static AppEventsLogger fbLogger = null;
    
    static public void initWithContext(Activity activity) {
		mActivity = activity;
		FacebookSdk.sdkInitialize(mActivity.getApplicationContext());
		// The activity passed in must implement FBLoginManagerListener, or this cast throws
		// ClassCastException.
		loginManagerListener = (FBLoginManagerListener) activity;
	    fbLogger = AppEventsLogger.newLogger(activity);
	    AppEventsLogger.activateApp(activity.getApplication());

	    
	    Uri targetUrl =
	            AppLinks.getTargetUrlFromInboundIntent(activity, mActivity.getIntent());
	        Log(Log.DEBUG, "App Link Target URL targetUrl: " + targetUrl);
	        if (targetUrl != null) {
	          Log(Log.DEBUG, "App Link Target URL: " + targetUrl);
	        }

		// Turn on the debug flag if needed.
    	if (DEBUG) {
    		FacebookSdk.setIsDebugEnabled(true);
    	}
    	
		// Create a callback manager to handle login responses.
		mCallbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(mCallbackManager,new FacebookCallback<LoginResult>() {

			// Called when the user has logged in successfully
			@Override
			public void onSuccess(LoginResult loginResult) {
				Log(Log.DEBUG, "onSuccess loginResult:" + loginResult);
				Log(Log.DEBUG, "AccessToken:" + AccessToken.getCurrentAccessToken());
				// Assumes a current token exists once login succeeds; a null token would throw
				// here.
				Log(Log.DEBUG, "AccessToken EXPIRES_IN_KEY:" + AccessToken.getCurrentAccessToken().getExpires().getTime());
				// if loginToFacebook was called by invitefriend funciton, it
				// shall call invitefriend.
				if (isInviteFriend == true) {
					// On this path neither the listener nor facebookDidLogin is notified of the
					// login.
					inviteFriend(GAME_VERSION);
				} else {
					if (loginManagerListener != null) {
						loginManagerListener.onFBSuccess();
					}
					facebookDidLogin();
				}
			}

			@Override
			public void onCancel() {
				Log(Log.DEBUG, "onCancel");
				isInviteFriend = false;
				if (loginManagerListener != null) {
					loginManagerListener.onFBCancel();
				}
			}

			@Override
			public void onError(FacebookException exception) {
				Log(Log.DEBUG, "FacebookException exception:" + exception);
				isInviteFriend = false;
				if (loginManagerListener != null) {
					loginManagerListener.onFBError();
				}
			}
		});
	}


    //login to facebook with the user_friends read permission
	static public void loginToFacebook() {
		Log(Log.DEBUG, "loginToFacebook");
		LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList(FB_PERMISSIONS));
	}
	
	//logout from facebook
	static public void logoutFacebook() {
		Log(Log.DEBUG, "logoutFacebook");
		LoginManager.getInstance().logOut();
		if (loginManagerListener != null) {
			loginManagerListener.onFBLogout();
		}
	}
	
	//forward onActivityResult from the main Activity
	static public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log(Log.DEBUG, "onActivityResult requestCode:" + requestCode + " ,resultCode:" + resultCode + " ,data:" + data);
		// Requires initWithContext to have run first, since mCallbackManager is null until then.
		mCallbackManager.onActivityResult(requestCode, resultCode, data);
	}

	static public void inviteFriend(int gameID) {
		AccessToken session = AccessToken.getCurrentAccessToken();
		// The latest gameID is kept and reused when the invite resumes after login; for example,
		// gameID 3 gives an app link ending in "game=3".
		if (gameID != GAME_VERSION)
			GAME_VERSION = gameID;

		Log(Log.DEBUG, "inviteFriend() session:" + session);

		// if session is nil, user didn't login to facebook and ganna login here
		if (session == null) {
			isInviteFriend = true;
			loginToFacebook();
			Log(Log.DEBUG, "inviteFriend() loginToFacebook A");
		} else {
			// Cleared once a token exists, so later logins go back to the listener path.
			isInviteFriend = false;

			// check for token expired, if it expired, login to facebook again
			if (!AccessToken.getCurrentAccessToken().isExpired()) {
				Log(Log.DEBUG, "inviteFriend() start inviteFriend");

				String appLinkUrl = "https://www.game-studio.example/facebook.php?game="
						+ GAME_VERSION;
				Log(Log.DEBUG,"inviteFriend()" + appLinkUrl);
					
				// When the dialog cannot be shown, nothing happens and no callback is made.
				if (AppInviteDialog.canShow()) {
					AppInviteContent content = new AppInviteContent.Builder()
						.setApplinkUrl(appLinkUrl)
						.build();
					AppInviteDialog.show(mActivity, content);
					
				}
				
			} else { // token expired
				// An expired token triggers a new login; the invite resumes from onSuccess.
				Log(Log.DEBUG, "inviteFriend() loginToFacebook B");
				isInviteFriend = true;
				loginToFacebook();
			}
		}
	}
	
	//refresh current AccessToken
	private static void updateFacebook_() {
		AccessToken.refreshCurrentAccessTokenAsync();
	}

	//use AccessToken.getCurrentAccessToken to get Token string 
	//if AccessToken is null or expired, return empty string 
	public static String getFacebookToken_() {
		// Callers get an empty string, never null, when there is no valid token.
		String tokenString = "";
		if(AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
			tokenString = AccessToken.getCurrentAccessToken().getToken();
		}
		return tokenString;
	}
	
	/**
	 * These logging methods throw NullPointerException if called before initWithContext creates
	 * fbLogger.
	 */
	static public void logEvent (String eventString, Bundle bundle) {
	    fbLogger.logEvent(eventString, bundle);
	}
	
	static public void logEvent (String eventString) {
	    fbLogger.logEvent(eventString);
	}
	
	public static void logPurchase(BigDecimal purchaseAmount, Currency currency) {
	    fbLogger.logPurchase(purchaseAmount, currency);
	}
	
	/**
	 * Prints only while DEBUG is true.
	 */
	private static void Log(int p, String s) {
		if (DEBUG)
			Log.println(p, GSFacebook.TAG, s);
	}
	
	
	/**
	 * Implemented in native code and called after a plain login succeeds.
	 */
	public static native void facebookDidLogin();
}
