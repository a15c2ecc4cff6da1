/*
 * Stand-in for the Facebook SDK for Android, a sign-in and sharing service that is not rebuilt
 * here. It holds a session's access token and expiry, and it reaches no Facebook service: a
 * request posts nothing and reports so.
 */
package com.facebook.android;

import android.os.Bundle;

import java.io.IOException;

public class Facebook {

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	/** Expiry in milliseconds since the epoch; 0 means the token does not expire. */
	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null
				&& (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		// Always throws, unlike the SDK, whose request sends the call to the Graph API.
		throw new IOException("No Facebook service is reachable: " + httpMethod + " " + graphPath
				+ " for app " + appId + " was not sent");
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
