// Stand-in for the GSYVideoPlayer library's StandardGSYVideoPlayer, which no registry here serves:
// only what this app calls, playing through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.io.IOException;

public abstract class StandardGSYVideoPlayer extends FrameLayout {
	public static final int CURRENT_STATE_NORMAL = 0;
	public static final int CURRENT_STATE_PREPAREING = 1;
	public static final int CURRENT_STATE_PLAYING = 2;
	public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;

	protected int mCurrentState = CURRENT_STATE_NORMAL;
	protected int mBuffterPoint;
	protected boolean mLooping;
	protected boolean mHadPlay;
	protected ProgressBar mProgressBar;
	private String mUrl;
	private MediaPlayer mMediaPlayer;
	private long lastRxBytes;
	private long lastRxTime;

	public StandardGSYVideoPlayer(Context context) {
		super(context);
		init();
	}

	public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		inflate(getContext(), getLayoutId(), this);
		mProgressBar = findViewById(android.R.id.progress);
	}

	/**
	 * Abstract here; GSYVideoPlayer's StandardGSYVideoPlayer is concrete and returns its own
	 * standard layout from getLayoutId.
	 */
	public abstract int getLayoutId();

	public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
		return setUp(url, cacheWithPlay, (File) null, objects);
	}

	/**
	 * cacheWithPlay, cachePath and objects are ignored here, so nothing is cached; in
	 * GSYVideoPlayer cacheWithPlay makes the video cache as it plays, under cachePath when given.
	 */
	public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
		mUrl = url;
		return true;
	}

	public void startPlayLogic() {
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnPreparedListener(mp -> {
			mp.start();
			mHadPlay = true;
			mCurrentState = CURRENT_STATE_PLAYING;
		});
		mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
			if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
				mCurrentState = CURRENT_STATE_PLAYING_BUFFERING_START;
			} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
				mCurrentState = CURRENT_STATE_PLAYING;
			}
			return true;
		});
		mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(percent));
		try {
			mMediaPlayer.setDataSource(mUrl);
		} catch (IOException e) {
			Debuger.printfLog(e.toString());
			return;
		}
		mCurrentState = CURRENT_STATE_PREPAREING;
		mMediaPlayer.prepareAsync();
	}

	public void onBufferingUpdate(int percent) {
		setTextAndProgress(percent);
	}

	protected void setTextAndProgress(int secProgress) {
		int duration = mMediaPlayer.getDuration();
		mProgressBar.setProgress(duration > 0 ? mMediaPlayer.getCurrentPosition() * 100 / duration : 0);
		mProgressBar.setSecondaryProgress(secProgress);
	}

	protected String getNetSpeedText() {
		long rxBytes = TrafficStats.getTotalRxBytes();
		long now = SystemClock.elapsedRealtime();
		long speed = now > lastRxTime ? (rxBytes - lastRxBytes) * 1000 / (now - lastRxTime) / 1024 : 0;
		lastRxBytes = rxBytes;
		lastRxTime = now;
		return speed + " KB/s";
	}

	protected void loopSetProgressAndTime() {
		mProgressBar.setProgress(0);
		mProgressBar.setSecondaryProgress(0);
	}
}
