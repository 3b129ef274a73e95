// Stand-in for the Facebook SDK, which can't be had here: no server to set up, so both calls do nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
	public static void sdkInitialize(Context context) {
	}

	public static void setIsDebugEnabled(boolean enabled) {
	}
}
