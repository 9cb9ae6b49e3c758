package com.bralazo.kxtg;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bralazo.kxtg.sqlite.NewsDBManager;
import com.bralazo.kxtg.video.SampleVideo;
import com.selnelia.cms.Constant;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric as a tap in a video list would: mvn test -Dtest=Launch -Durl=... -Dvideoid=...
 * -Dviewcat=... -Dposition=... -Ddownloadstate=... It is not a test and runs in no test command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Puts the video's row in the news table, as the list it was picked from holds it, and opens PlayActivity. */
	static PlayActivity open(String url, String videoId, int downloadstate, int viewcat, int position) {
		// The cast holds only while the manifest names MyAPP as the application.
		MyAPP app = (MyAPP) RuntimeEnvironment.getApplication();
		ContentValues row = new ContentValues();
		row.put("videoid", videoId);
		// Stored as text to match the TEXT column, so downloadState reads back "0", not 0.
		row.put("downloadstate", String.valueOf(downloadstate));
		try (NewsDBManager db = new NewsDBManager(app)) {
			// videoid is the primary key: a second insert for the same id fails and keeps the
			// first row.
			db.getWritableDatabase().insert(Constant.TABLE_NEWS, null, row);
		}
		Intent intent = new Intent(app, PlayActivity.class).putExtra("url", url).putExtra("videoid", videoId)
				.putExtra("downloadstate", downloadstate).putExtra("viewcat", viewcat).putExtra("position", position);
		// setup() runs onCreate through onResume, so prepareAsync has already been called.
		return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
	}

	static SampleVideo video(PlayActivity activity) {
		// PlayActivity sets the player as its whole content view, so it is the first child here.
		return (SampleVideo) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static MediaPlayer player(PlayActivity activity) {
		// The player is private to the base class, so reflection is the only way in.
		return ReflectionHelpers.getField(video(activity), "mMediaPlayer");
	}

	/** Delivers a buffering percent, as the media does; MediaPlayer has no call for it. */
	static void bufferPercent(MediaPlayer player, int percent) {
		// Throws NullPointerException when no buffering listener has been set yet.
		ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(player, "mOnBufferingUpdateListener")
				.onBufferingUpdate(player, percent);
	}

	static String downloadState(String videoId) {
		try (NewsDBManager db = new NewsDBManager(RuntimeEnvironment.getApplication());
				Cursor cursor = db.getReadableDatabase().query(Constant.TABLE_NEWS, new String[] { "downloadstate" },
						"videoid=?", new String[] { videoId }, null, null, null)) {
			// A videoId without a row leaves the cursor empty, and getString then throws.
			cursor.moveToFirst();
			return cursor.getString(0);
		}
	}

	@Test
	public void launch() {
		// A missing property gives null here and a NumberFormatException from parseInt below.
		String url = System.getProperty("url"), videoId = System.getProperty("videoid");
		// The device: the media at that url prepares in 100 ms, then stalls a second at 1 s.
		MediaInfo media = new MediaInfo(60000, 100);
		// The stall starts at 1000 ms of playback and lasts 1000 ms.
		media.scheduleBufferUnderrunAtOffset(1000, 1000);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), media);
		PlayActivity activity = open(url, videoId, Integer.parseInt(System.getProperty("downloadstate")),
				Integer.parseInt(System.getProperty("viewcat")), Integer.parseInt(System.getProperty("position")));
		// 1500 ms: 100 ms to prepare, then 1400 ms of playback, which reaches the stall.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		MediaPlayer player = player(activity);
		bufferPercent(player, 40);

		ProgressBar progress = activity.findViewById(android.R.id.progress);
		System.out.println("player state " + ReflectionHelpers.getField(video(activity), "mCurrentState") + " ("
				+ shadowOf(player).getState() + "), progress " + progress.getProgress() + ", buffered "
				+ progress.getSecondaryProgress() + "%");
		System.out.println("news row " + videoId + " downloadstate " + downloadState(videoId));
	}
}
