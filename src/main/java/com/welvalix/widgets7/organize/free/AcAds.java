/*
 * An activity with no layout that starts the ad load and then closes straight away.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.os.Bundle;

import com.welvalix.widgets7.organize.free.adloader.Ad;

/**
 * Loads the ads and closes; it shows nothing of its own.
 */
public class AcAds extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new Ad().loadAds(this);

		// Finishing inside onCreate means nothing is ever drawn, yet the offer screen that the
		// load leads to still appears later, as the tests show.
		finish();
	}
}
