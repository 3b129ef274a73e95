// Stand-in for the Facebook SDK: the token of the current login, set by CallbackManager, cleared by logOut.
package com.facebook;

import java.util.Date;

public class AccessToken {
	private static AccessToken current = null;
	private final String token;
	private final Date expires;

	public AccessToken(String token, Date expires) {
		this.token = token;
		this.expires = expires;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/**
	 * Only a static field here; the SDK also saves the current token so it survives a restart.
	 */
	public static void setCurrentAccessToken(AccessToken token) {
		current = token;
	}

	// No server to refresh from here: the token stays as it is.
	public static void refreshCurrentAccessTokenAsync() {
	}

	public String getToken() {
		return token;
	}

	public Date getExpires() {
		return expires;
	}

	public boolean isExpired() {
		return !new Date().before(expires);
	}
}
