/*
 * Shows the about layout without a title bar and holds no logic of its own.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * About screen, opened from the About row of settings.
 */
public class AcAbout extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which adds the content; asking
		// afterwards fails at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.about);
	}
}
