/*
 * Builds GET URLs for the content endpoints by appending query parameters to the Constant paths,
 * and returns the raw response text from HttpUtils.get. Each method adds a question mark before
 * the first parameter and an ampersand before the rest, deciding by url.contains. The methods
 * differ on missing values: single-id lookups return null without a request, list_data and
 * list_hot drop null values, and list_position and search send them as empty strings. Only
 * search's tag is URL-encoded; all other values go into the URL as given.
 */
package com.selnelia.cms;

import com.selnelia.utils.HttpUtils;
import com.selnelia.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Content {
	/**
	 * A blank parentId requests the endpoint with no parameter, rather than returning null.
	 */
	public static String list_category(String parentId) {
		String url = Constant.URL_LIST_CATEGORY;
		if (!StringUtils.isNullOrBlank(parentId)) {
			if (url.contains("?")) {
				url += "&parentid=" + parentId;
			} else {
				url += "?parentid=" + parentId;
			}
		}
		return HttpUtils.get(url);
	}

	/**
	 * 获取单个分类信息
	 * 
	 * @param catid
	 */
	public static String get_category(String catid) {
		String url = Constant.URL_GET_CATEGORY;
		// A blank catid returns null without any request, so callers must handle null as well as a
		// response.
		if (StringUtils.isNullOrBlank(catid)) {
			return null;
		} else {
			if (url.contains("?")) {
				url += "&catid=" + catid;
			} else {
				url += "?catid=" + catid;
			}
			return HttpUtils.get(url);
		}
	}

	/**
	 * 获取分类数据
	 * 
	 * @param params
	 */
	public static String list_data(Map<String, String> params) {
		String url = Constant.URL_LIST_DATA;
		// Parameters follow the map's iteration order. For example, catid=5 then page=2 gives
		// list_data?catid=5&page=2, and a null value drops its key entirely.
		for (String key : params.keySet()) {
			String value = params.get(key);
			if (value == null) {
				continue;
			}

			if (url.contains("?")) {
				url += "&" + key + "=" + value;
			} else {
				url += "?" + key + "=" + value;
			}
		}
		return HttpUtils.get(url);
	}

	/**
	 * 获取热门分类数据
	 * 
	 * @param params
	 */
	public static String list_hot(Map<String, String> params) {
		String url = Constant.URL_LIST_HOT;
		for (String key : params.keySet()) {
			String value = params.get(key);
			if (value == null) {
				continue;
			}

			if (url.contains("?")) {
				url += "&" + key + "=" + value;
			} else {
				url += "?" + key + "=" + value;
			}
		}
		return HttpUtils.get(url);
	}

	/**
	 * Follows the same null-on-blank rule as get_category, for a single content item by id.
	 */
	public static String get_data(String id) {
		String url = Constant.URL_GET_DATA;

		if (StringUtils.isNullOrBlank(id)) {
			return null;
		}

		if (url.contains("?")) {
			url += "&id=" + id;
		} else {
			url += "?id=" + id;
		}
		return HttpUtils.get(url);
	}

	/**
	 * 获取推荐位数据
	 * 
	 * @param params
	 *            查询参数，值为空时以空串传递
	 */
	public static String list_position(Map<String, String> params) {
		String url = Constant.URL_LIST_POSITION;
		for (String key : params.keySet()) {
			String value = params.get(key);
			if (value == null) {
				value = "";
			}
			if (url.contains("?")) {
				url += "&" + key + "=" + value;
			} else {
				url += "?" + key + "=" + value;
			}
		}
		return HttpUtils.get(url);
	}

	/**
	 * 进行搜索查询
	 * 
	 * @param params
	 *            查询参数，其中 tag 为关键字，会进行 URL 编码
	 */
	public static String search(Map<String, String> params) {
		String url = Constant.URL_SEARCH;
		for (String key : params.keySet()) {
			String value = params.get(key);
			// Only tag is encoded; a null tag is left to the null check below.
			if ("tag".equals(key) && value != null) {
				// UTF-8 is always supported in Java, so the raw tag would be sent only if this
				// threw. Encoding turns a space into a plus sign and non-ASCII text into
				// percent-escaped UTF-8 bytes.
				try {
					value = URLEncoder.encode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			if (value == null) {
				value = "";
			}
			if (url.contains("?")) {
				url += "&" + key + "=" + value;
			} else {
				url += "?" + key + "=" + value;
			}
		}
		return HttpUtils.get(url);
	}

}
