/*
 * Extends MyStandardGSYVideoPlayer so that buffering of an online video is written back to the
 * local database and reported to the list screens through the application's Handler. Before
 * playback, a caller sets the download state, video id, list kind (viewcat) and row position.
 * onBufferingUpdate then uses these values to mark the video as cached and to post progress
 * messages. The arg2 of each message tells the receiver which list to update.
 */
package com.bralazo.kxtg.video;

import static com.selnelia.cms.Constant.HAS_LOAD;
import static com.selnelia.cms.Constant.NO_DOWNLOAD;
import static com.selnelia.cms.Constant.UPDARE_NEWS;
import static com.selnelia.cms.Constant.VIEWPAGER;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.bralazo.kxtg.MyAPP;
import com.bralazo.kxtg.PlayActivity;
import com.bralazo.kxtg.R;
import com.bralazo.kxtg.model.SwitchVideoModel;
import com.bralazo.kxtg.sqlite.NewsDBManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SampleVideo extends MyStandardGSYVideoPlayer {
	private List<SwitchVideoModel> urlList = new ArrayList<>();
	private int type = 0;
	private int sourcePosition = 0;
	private Context context;
	private Handler handler;// 更新列表播放缓存状态及进度
	private int downloadstate;// 0 为在线播放 1为离线播放
	private String videoId;// 以便查询本地数据库
	private int viewcat;// 1为本地播放列表 2为其它视频列表
	private int position;// viewcat为2时，对应所更新列表中的位置

	/**
	 * The context must be a PlayActivity whose Application is a MyAPP, or these casts throw
	 * ClassCastException. The Handler taken here receives every progress message this player
	 * sends.
	 */
	public SampleVideo(Context context) {
		super(context);
		this.context = context;
		handler = ((MyAPP) ((PlayActivity) context).getApplication())
				.getHandler();
	}

	public SampleVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		handler = ((MyAPP) ((PlayActivity) context).getApplication())
				.getHandler();
	}



	public void setDownloadstate(int downloadstate) {
		this.downloadstate = downloadstate;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setViewcat(int viewcat) {
		this.viewcat = viewcat;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Keeps the list and plays the entry at sourcePosition, which starts at 0. An empty list makes
	 * get throw IndexOutOfBoundsException before the base setUp runs.
	 */
	public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, Object... objects) {
		urlList = url;
		return setUp(url.get(sourcePosition).getUrl(), cacheWithPlay, objects);

	}

	/**
	 * Same as the overload above, but also passes cachePath on to the base setUp.
	 */
	public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, File cachePath, Object... objects) {
		urlList = url;
		return setUp(url.get(sourcePosition).getUrl(), cacheWithPlay, cachePath, objects);

	}

	@Override
	public int getLayoutId() {
		return R.layout.sample_video;
	}


	@Override
	public void onBufferingUpdate(int percent) {
		// Progress reported while the player is idle or still preparing is ignored.
		if (mCurrentState != CURRENT_STATE_NORMAL
				&& mCurrentState != CURRENT_STATE_PREPAREING) {
			// 未下载的视频开始缓冲播放后，更新为已缓存状态
			if (downloadstate == NO_DOWNLOAD
					&& mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
				if (viewcat == 2) {

					updateDownState(videoId, HAS_LOAD);

					// The receiver gets the id and row position under arg2 UPDARE_NEWS so it can
					// refresh that row's cached state. viewcat 1 only updates the database and
					// sends nothing.
					Bundle bundle = new Bundle();
					bundle.putString("videoid", videoId);
					bundle.putInt("position", position);
					Message msg = handler.obtainMessage();
					msg.setData(bundle);
					msg.arg2 = UPDARE_NEWS;
					handler.sendMessage(msg);

				} else if (viewcat == 1) {
					updateDownState(videoId, HAS_LOAD);
				}
			}
			// 更新列表播放视频缓存进度
			if (percent != 0) {
				setTextAndProgress(percent);
				mBuffterPoint = percent;
				if (viewcat == 2) {
					Bundle bundle = new Bundle();
					bundle.putString("videoid", videoId);
					bundle.putInt("percent", percent);
					bundle.putInt("position", position);
					Message msg = handler.obtainMessage();
					msg.setData(bundle);
					msg.arg2 = VIEWPAGER;
					handler.sendMessage(msg);
				}
				Debuger.printfLog("Net speed: " + getNetSpeedText() + " percent "
						+ percent);
			}
			if (mLooping) {
				// When looping, a zero percent with the bar at or past max-1 (e.g. 99 of 100) is
				// taken as the end of a pass, and the progress and time display restart.
				if (mHadPlay && percent == 0
						&& mProgressBar.getProgress() >= (mProgressBar.getMax() - 1)) {
					loopSetProgressAndTime();
				}
			}
		}
	}

	/**
	 * Opens a new NewsDBManager on each call and writes the state as a string keyed by the video
	 * id; for example, HAS_LOAD is written as "2".
	 */
	public void updateDownState(String videoId, int state) {
		new NewsDBManager(context).updateDownload(String.valueOf(state), videoId);
	}
}
