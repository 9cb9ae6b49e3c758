/*
 * Abstract player base that adds nothing of its own: both constructors pass straight to
 * StandardGSYVideoPlayer's.
 */
package com.bralazo.kxtg.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's base for its players.
 */
public abstract class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

	public MyStandardGSYVideoPlayer(Context context) {
		super(context);
	}

	public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
