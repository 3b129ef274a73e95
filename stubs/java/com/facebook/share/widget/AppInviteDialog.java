// Stand-in for the Facebook SDK: the invite dialog is not rebuilt; Android's send intent shares the link.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
	public static boolean canShow() {
		// Fixed here; the SDK checks that the device can show the dialog.
		return true;
	}

	public static void show(Activity activity, AppInviteContent content) {
		activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, content.getApplinkUrl()));
	}
}
