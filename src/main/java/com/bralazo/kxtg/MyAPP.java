package com.bralazo.kxtg;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The application; its main-thread handler receives the player's list refresh messages.
 */
public class MyAPP extends Application {
	/**
	 * Bound to the main looper, so its messages run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public Handler getHandler() {
		return handler;
	}
}
