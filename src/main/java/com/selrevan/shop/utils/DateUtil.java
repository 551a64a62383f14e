/*
 * Converts between Unix timestamps in seconds, stored as strings, and formatted date text. Each
 * method builds a new SimpleDateFormat that uses the device's default time zone and locale.
 */
package com.selrevan.shop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	
	public static String timeStamp2Date(String timestamp, String pattern) {
		// Empty input, null input and the literal text "null" all give an empty string instead of
		// throwing.
		if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
			return "";
		}
		if (pattern == null || pattern.isEmpty()) {
			pattern = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// Turns seconds into milliseconds by appending "000" to the text, so "1500" becomes
		// 1500000 ms. Non-numeric text throws NumberFormatException, which is not caught.
		String date = sdf.format(new Date(Long.valueOf(timestamp + "000")));
		
		return date;
	}
	
	public static String date2TimeStamp(String date, String pattern) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			// Milliseconds divided by 1000 drop any fraction of a second. A bad pattern, null
			// input or unparsable text is printed and yields "".
			return String.valueOf(sdf.parse(date).getTime() / 1000);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static String timeStamp() {
		// Current time in whole seconds, matching the format timeStamp2Date expects.
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
	
	public static String getNowDate(String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		String date = sdf.format(new Date());
		
		return date;
	}
}
