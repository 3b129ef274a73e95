/*
 * Loads the game's native library, hands a GLSurfaceView and this activity to the shared
 * GSGameInstance, sets up GSFacebook, and binds seven buttons to its login, logout, invite, token,
 * event and purchase calls. The login screen's answer comes back as an activity result, which
 * onActivityResult passes on to GSFacebook. The outcome returns through the FBLoginManagerListener
 * methods here, and each of them only shows a toast.
 */
package com.sylelor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.Toast;

import com.sylelor.GSFacebook;
import com.sylelor.GSGameInstance;

import java.math.BigDecimal;
import java.util.Currency;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainActivity extends Activity implements GSFacebook.FBLoginManagerListener {
	static {
		// Runs once, when the class is first loaded and before any onCreate; if libgsgame can't be
		// found, loading the class fails with UnsatisfiedLinkError.
		System.loadLibrary("gsgame");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainlayout);

		GLSurfaceView glSurfaceView = new GLSurfaceView(this);
		// Stand-in for the engine's renderer: it only clears the surface. The view needs one for its GL thread.
		glSurfaceView.setRenderer(new GLSurfaceView.Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {}
			public void onSurfaceChanged(GL10 gl, int width, int height) {}
			public void onDrawFrame(GL10 gl) {
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			}
		});
		// The tests expect GSGameInstance's getActivity and getContext both to return this
		// activity.
		GSGameInstance.getSharedInstance().init(glSurfaceView, this, this);
		GSFacebook.initWithContext(this);

		findViewById(R.id.button1).setOnClickListener(v -> GSFacebook.loginToFacebook());
		findViewById(R.id.button2).setOnClickListener(v -> GSFacebook.logoutFacebook());
		// 1 is the id put into the invite, and the tests expect the shared link to end in game=1.
		findViewById(R.id.button3).setOnClickListener(v -> GSFacebook.inviteFriend(1));
		findViewById(R.id.button4).setOnClickListener(v -> toast(GSFacebook.getFacebookToken_()));
		findViewById(R.id.button5).setOnClickListener(v -> GSFacebook.logEvent("sample_event"));
		findViewById(R.id.button6).setOnClickListener(v -> {
			Bundle parameters = new Bundle();
			parameters.putString("level", "1");
			GSFacebook.logEvent("sample_event", parameters);
		});
		// The string constructor keeps exactly 0.99 with two decimals, which a double could not,
		// so the log reads 0.99 USD.
		findViewById(R.id.button7).setOnClickListener(v -> GSFacebook.logPurchase(new BigDecimal("0.99"), Currency.getInstance("USD")));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The login answer arrives here, so GSFacebook only learns of it through this call.
		GSFacebook.onActivityResult(requestCode, resultCode, data);
	}

	private void toast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The tests compare these four toast texts word for word.
	 */
	public void onFBSuccess() {
		toast("Logged in");
	}

	public void onFBCancel() {
		toast("Login cancelled");
	}

	public void onFBError() {
		toast("Login failed");
	}

	public void onFBLogout() {
		toast("Logged out");
	}
}
