/*
 * Keeps login state in shared preferences. Three session ids sit under fixed keys, while user
 * name, id and phone sit under keys suffixed with the current session id. An empty primary session
 * id means logged out.
 */
package com.elvatix.shangyi.tool;

import android.content.Context;

import com.elvatix.shangyi.App;
import com.elvatix.shangyi.ui.activity.account.LoginOrRegistActivity;

public class UserSession {
	public static String getSessionId() {
		return (String) SharedPreferencesUtils.getValue(App.getInstance(),
				"user_sessionid", "");
	}

	public static void setSessionId(String session_id) {
		SharedPreferencesUtils.putValue(App.getInstance(), "user_sessionid",
				session_id);
	}

	public static boolean checkLogin(Context context) {
		// Opens the login screen when no session id is stored, then re-reads the id and returns
		// whether one is stored now.
		if (StringUtils.isEmpty(getSessionId())) {
			ActivityUtils.startActivity(context, LoginOrRegistActivity.class);
		}
		return !StringUtils.isEmpty(getSessionId());
	}

	public static String getSessionId2() {
		return (String) SharedPreferencesUtils.getValue(App.getInstance(),
				"user_sessionid2", "");
	}

	public static void setSessionId2(String session_id) {
		SharedPreferencesUtils.putValue(App.getInstance(), "user_sessionid2",
				session_id);
	}

	public static String getSessionId3() {
		return (String) SharedPreferencesUtils.getValue(App.getInstance(),
				"user_sessionid3", "");
	}

	public static void setSessionId3(String session_id) {
		SharedPreferencesUtils.putValue(App.getInstance(), "user_sessionid3",
				session_id);
	}

	public static String getUserName() {
		// The key depends on getSessionId, so these values are only found while the same session
		// id is stored as when they were written.
		return (String) SharedPreferencesUtils.getValue(App.getInstance(),
				"user_name" + getSessionId(), "");
	}

	public static void setUserPhone(String userphone) {
		SharedPreferencesUtils.putValue(App.getInstance(), "user_phone"
				+ getSessionId(), userphone);
	}

	public static String getUserId() {
		return (String) SharedPreferencesUtils.getValue(App.getInstance(),
				"user_id" + getSessionId(), "");
	}

	public static void setUserName(String username) {
		SharedPreferencesUtils.putValue(App.getInstance(), "user_name" + getSessionId(),
				username);
	}

	public static void setUserId(String userid) {
		SharedPreferencesUtils.putValue(App.getInstance(), "user_id" + getSessionId(),
				userid);
	}

	public static boolean isLoggedIn() {
		return !StringUtils.isEmpty(getSessionId());
	}

	public static void clearUserInfo() {
		// The per-user keys are cleared before the session id is blanked. In the other order they
		// would be written under the unsuffixed keys, and the old session's entries would remain.
		setUserPhone("");
		setUserName("");
		setUserId("");
		setSessionId("");
		setSessionId2("");
		setSessionId3("");
	}
}
