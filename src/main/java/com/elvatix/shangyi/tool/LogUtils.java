/*
 * Logs a message at error level under one fixed tag.
 */
package com.elvatix.shangyi.tool;

import android.util.Log;

public class LogUtils {
	public static void logError(String log) {
		Log.e("shangyi_log", log);
	}
}
