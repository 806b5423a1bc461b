/*
 * Gives the app two entry points: loadAds hands all ad work to MyServer.loadAssistantAd, and
 * hasConnection reports whether the active network is connected. The tests show that loadAds
 * returns at once and that any offer screen is started later.
 */
package com.welvalix.widgets7.organize.free.adloader;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvalix.widgets7.organize.free.server.MyServer;

/**
 * Shows the app's own ad. The once-a-day, unsubscribe and connection checks live in MyServer.
 */
public class Ad {

	public void loadAds(Activity activity) {
		MyServer.loadAssistantAd(activity);
	}

	/**
	 * True when the active network is connected.
	 */
	public static boolean hasConnection(Activity activity) {
		ConnectivityManager manager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when there is no active network, and that counts as no
		// connection.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
