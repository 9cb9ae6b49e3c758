/*
 * Builds a SampleVideo from the Intent's extras, gives it a one-source list made from the url
 * extra, makes it the whole content view and starts playback at once.
 */
package com.bralazo.kxtg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bralazo.kxtg.model.SwitchVideoModel;
import com.bralazo.kxtg.video.SampleVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the video that a list row hands over in its Intent's extras.
 */
public class PlayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Int extras that are absent fall back to 0, while an absent videoid or url stays null.
		SampleVideo videoPlayer = new SampleVideo(this);
		videoPlayer.setVideoId(intent.getStringExtra("videoid"));
		videoPlayer.setDownloadstate(intent.getIntExtra("downloadstate", 0));
		videoPlayer.setViewcat(intent.getIntExtra("viewcat", 0));
		videoPlayer.setPosition(intent.getIntExtra("position", 0));
		List<SwitchVideoModel> urlList = new ArrayList<>();
		urlList.add(new SwitchVideoModel(intent.getStringExtra("url")));
		videoPlayer.setUp(urlList, true);
		setContentView(videoPlayer);
		videoPlayer.startPlayLogic();
	}
}
