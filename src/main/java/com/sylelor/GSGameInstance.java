/*
 * Keeps one GL surface view, activity and context in static fields set by init, and uses them to
 * post work to the GL render thread or the UI thread; before init, posting does nothing.
 */
package com.sylelor;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class GSGameInstance {

	public static final boolean DEBUG_LOG = true;
	public static final boolean DEBUG_LOG_ALL = true;
	static private final String TAG = "GSGameInstance";
	static private final String TAG_ALL = "AllDebugInfo";

	static private GSGameInstance sharedInstance = null;
	static private GLSurfaceView mGlSurfaceView = null;
	static private Activity mActivity = null;
	static private Context mContext = null;

	/**
	 * Creates the single instance lazily; the second null check inside the class lock stops two
	 * threads that both passed the first check from each building one.
	 */
	static public GSGameInstance getSharedInstance() {
		if (sharedInstance == null) {
			synchronized (GSGameInstance.class) {
				if (sharedInstance == null) {
					sharedInstance = new GSGameInstance();
				}
			}
		}
		return sharedInstance;
	}

	public void init(GLSurfaceView glSurfaceView, Activity activity,
			Context context) {
		setGLSurfaceView(glSurfaceView);
		setActivity(activity);
		setContext(context);
	}

	/**
	 * While DEBUG_LOG_ALL is true, every message goes under the AllDebugInfo tag and the caller's
	 * tag t is ignored.
	 */
	static public void Log(int p, String t, String s) {
		if(DEBUG_LOG_ALL) {
			android.util.Log.println(p, GSGameInstance.TAG_ALL, s);
		} else {
			android.util.Log.println(p, t, s);
		}
	}

	public void setGLSurfaceView(GLSurfaceView glSurfaceView) {
		mGlSurfaceView = glSurfaceView;
	}

	public GLSurfaceView getGLSurfaceView() {
		return mGlSurfaceView;
	}

	private void setActivity(Activity activity) {
		mActivity = activity;
	}

	public Activity getActivity() {
		return mActivity;
	}

	private void setContext(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}
	
	/**
	 * With no view set, the runnable is dropped without running and without any error.
	 */
	public void runOnGLThread(Runnable r) {
		if (mGlSurfaceView!=null){
			mGlSurfaceView.queueEvent(r);
		}
	}

	public void runOnUIThread(Runnable r) {
		if (mActivity != null) {
			mActivity.runOnUiThread(r);
		}
	}
}
