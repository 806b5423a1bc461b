package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's StartAppAd, which is not served: it takes the calls that
 * AcSettings makes and shows no ad.
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
