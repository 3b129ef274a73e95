// Stand-in for the Facebook SDK: reads the login screen's answer, which comes back as an activity result.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

import java.util.Date;

public class CallbackManager {
	public static final int LOGIN_REQUEST_CODE = 64206;
	/**
	 * The SDK's CallbackManager is an interface; here one public field holds the single login
	 * callback.
	 */
	public FacebookCallback<LoginResult> loginCallback = null;

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null)
			return false;
		if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("access_token")) {
			long expiresIn = data.getLongExtra("expires_in", 0);
			AccessToken.setCurrentAccessToken(new AccessToken(data.getStringExtra("access_token"),
					new Date(System.currentTimeMillis() + expiresIn * 1000)));
			loginCallback.onSuccess(new LoginResult());
		} else if (data != null && data.hasExtra("error")) {
			loginCallback.onError(new FacebookException(data.getStringExtra("error")));
		} else {
			loginCallback.onCancel();
		}
		return true;
	}
}
