/*
 * Fetches the channel info and returns the raw HttpUtils response text.
 */
package com.selnelia.cms;

import com.selnelia.utils.HttpUtils;

public class Api {


	public static String load_channel_info() {
		return HttpUtils.get(Constant.URL_API_LOAD_CHANNEL_INFO);
	}

}
