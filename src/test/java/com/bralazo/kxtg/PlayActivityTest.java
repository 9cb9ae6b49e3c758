/*
 * Robolectric tests that open PlayActivity through Launch.open for video 7 at list row 4, drive
 * its MediaPlayer by hand, and check the playback state, the news row's download state and the
 * messages queued for MyAPP's handler. Each launch registers the media as 10 s long and preparing
 * after 100 ms, so the tests idle the main looper 100 ms to reach playback. Buffering info and
 * percents are then delivered straight to the player's listeners. Messages are read from the
 * looper queue while still unhandled, because the looper is not idled after the callback.
 */
package com.bralazo.kxtg;

import static android.os.Looper.getMainLooper;
import static com.selnelia.cms.Constant.UPDARE_NEWS;
import static com.selnelia.cms.Constant.VIEWPAGER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Message;
import android.widget.ProgressBar;

import com.bralazo.kxtg.video.SampleVideo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
	private static final String URL = "http://video.example/7.mp4";

	private final MyAPP app = (MyAPP) RuntimeEnvironment.getApplication();
	private SampleVideo video;
	private MediaPlayer player;

	/** Opens PlayActivity as a list row would, for video 7 at row 4; it prepares once 100 ms pass. */
	private void launch(int downloadstate, int viewcat) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new MediaInfo(10000, 100));
		PlayActivity activity = Launch.open(URL, "7", downloadstate, viewcat, 4);
		video = Launch.video(activity);
		player = Launch.player(activity);
	}

	/**
	 * Reaches the prepared state after 100 ms, then reports MEDIA_INFO_BUFFERING_START to the info
	 * listener, as a stall would.
	 */
	private void prepareAndStartBuffering() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
	}

	/** The messages queued for the app's handler, not yet handled. */
	private List<Message> appMessages() {
		List<Message> messages = new ArrayList<>();
		// Walks MessageQueue's private linked list, mMessages and then each next, by reflection;
		// only pending messages appear, so this must run before the looper is idled again.
		Message message = ReflectionHelpers.getField(getMainLooper().getQueue(), "mMessages");
		for (; message != null; message = ReflectionHelpers.getField(message, "next")) {
			if (message.getTarget() == app.getHandler()) {
				messages.add(message);
			}
		}
		return messages;
	}

	private int secondaryProgress() {
		return ((ProgressBar) video.findViewById(android.R.id.progress)).getSecondaryProgress();
	}

	@Test
	public void playsTheFirstSourceOfItsList() {
		launch(0, 1);
		// After 100 ms the prepared listener has started the player on the url of the list's
		// single source.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		assertEquals(DataSource.toDataSource(URL), shadowOf(player).getDataSource());
	}

	@Test
	public void bufferingMarksAnOtherListVideoLoadedAndTellsTheApp() {
		launch(0, 2);
		prepareAndStartBuffering();
		Launch.bufferPercent(player, 0);
		// Launch stored downloadstate 0 as the text "0"; after buffering the row reads "2", still
		// as text.
		assertEquals("2", Launch.downloadState("7"));
		List<Message> messages = appMessages();
		assertEquals(1, messages.size());
		assertEquals(UPDARE_NEWS, messages.get(0).arg2);
		assertEquals("7", messages.get(0).getData().getString("videoid"));
		assertEquals(4, messages.get(0).getData().getInt("position"));
	}

	@Test
	public void bufferingMarksALocalListVideoLoaded() {
		// The same buffering with viewcat 1 updates the row but queues nothing for the app, unlike
		// viewcat 2.
		launch(0, 1);
		prepareAndStartBuffering();
		Launch.bufferPercent(player, 0);
		assertEquals("2", Launch.downloadState("7"));
		assertTrue(appMessages().isEmpty());
	}

	@Test
	public void bufferingKeepsADownloadedVideoAsItWas() {
		launch(1, 2);
		prepareAndStartBuffering();
		Launch.bufferPercent(player, 0);
		assertEquals("1", Launch.downloadState("7"));
	}

	@Test
	public void bufferPercentShowsAndReachesTheApp() {
		launch(0, 2);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		// Sixty percent arrives after preparation but with no buffering start, so the row keeps
		// "0" while both the bar and a VIEWPAGER message carry the 60.
		Launch.bufferPercent(player, 60);
		assertEquals(60, secondaryProgress());
		assertEquals("0", Launch.downloadState("7"));
		Message message = appMessages().get(0);
		assertEquals(VIEWPAGER, message.arg2);
		assertEquals("7", message.getData().getString("videoid"));
		assertEquals(60, message.getData().getInt("percent"));
		assertEquals(4, message.getData().getInt("position"));
	}

	@Test
	public void bufferPercentBeforePreparedChangesNothing() {
		launch(0, 2);
		// Without idling the looper the player is still preparing when the percent arrives.
		Launch.bufferPercent(player, 60);
		assertEquals(0, secondaryProgress());
		assertTrue(appMessages().isEmpty());
	}
}
