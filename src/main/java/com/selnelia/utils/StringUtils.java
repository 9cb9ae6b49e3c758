/*
 * True for null, for empty text, or for text made only of characters that trim strips.
 */
package com.selnelia.utils;

public class StringUtils {

	public static boolean isNullOrBlank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
