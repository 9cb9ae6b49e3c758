// Stand-in for the GSYVideoPlayer library's Debuger, which no registry here serves: logs to the Android log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

	public static void printfLog(String log) {
		Log.i("GSYVideoPlayer", log);
	}
}
