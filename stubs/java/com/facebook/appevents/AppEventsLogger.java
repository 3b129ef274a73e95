// Stand-in for the Facebook SDK: no analytics server here, so each call is written to the log.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
	private static final String TAG = "AppEventsLogger";

	/**
	 * The context goes unused here, while the SDK's logger is tied to that context's app.
	 */
	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public static void activateApp(Application application) {
		Log.i(TAG, "activateApp " + application.getPackageName());
	}

	public void logEvent(String eventName) {
		Log.i(TAG, "logEvent " + eventName);
	}

	public void logEvent(String eventName, Bundle parameters) {
		Log.i(TAG, "logEvent " + eventName + " " + parameters);
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
		Log.i(TAG, "logPurchase " + purchaseAmount + " " + currency.getCurrencyCode());
	}
}
