package com.vellanex.pharmacologypreview;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

/**
 * Reads a Facebook session saved in the app's preferences.
 */
public class SessionStore {

	private static final String PREFS_NAME = "facebook-session";
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";

	/**
	 * Puts the saved access token, if any, into the session and says whether the session is valid.
	 */
	public static boolean restore(Facebook session, Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String token = settings.getString(TOKEN, null);
		// With no saved token the session is left as it was, and its current validity is returned.
		if (token != null) {
			session.setAccessToken(token);
			// A missing expiry reads as 0.
			session.setAccessExpires(settings.getLong(EXPIRES, 0));
		}
		return session.isSessionValid();
	}
}
