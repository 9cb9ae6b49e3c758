package com.bralazo.kxtg.model;

/**
 * One playable source of a video.
 */
public class SwitchVideoModel {
	/**
	 * Null when the Intent carried no url.
	 */
	private String url;

	public SwitchVideoModel(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
