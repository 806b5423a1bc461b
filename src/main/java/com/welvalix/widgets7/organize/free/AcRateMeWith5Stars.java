/*
 * Shows a titleless screen with two animated buttons. Either button stores true under the
 * EXTRA_RATE_ME_DONT_SHOW preference key and closes the screen. The rate button first hands
 * Values.RATING joined with this app's package name to Values.applicationSearch. A back key-down
 * is answered without reaching the default handler.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.welvalix.widgets7.organize.free.anim.AnimateComponents;
import com.welvalix.widgets7.organize.free.interfaces.IComponentsInitialize;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Values;

public class AcRateMeWith5Stars extends Activity implements
		IComponentsInitialize, View.OnClickListener {

	private Button mButtonStartRateMe;
	private Button mButtonDontShow;

	/**
	 * The stored key text differs from the constant's name, so code that reads the flag must use
	 * this constant rather than retype the text.
	 */
	public static final String EXTRA_RATE_ME_DONT_SHOW = "EXTRA_RATE_ME_DONT_SHOW1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rate_me_5_stars);
		initComponents();
	}

	@Override
	public void initComponents() {
		mButtonDontShow = (Button) findViewById(R.id.b_vote_dont_show);
		mButtonStartRateMe = (Button) findViewById(R.id.b_vote_rate);

		mButtonDontShow.setOnClickListener(this);
		mButtonStartRateMe.setOnClickListener(this);
		
		// The buttons are animated once when the screen is built and again on each click.
		AnimateComponents.animate(AcRateMeWith5Stars.this,
				mButtonStartRateMe);

		AnimateComponents.animate(AcRateMeWith5Stars.this, mButtonDontShow);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only a back key on its down action is intercepted; every other key or action goes to the
		// superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back press disabled
				return false;

			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if (v == mButtonStartRateMe) {
			AnimateComponents.animate(AcRateMeWith5Stars.this,
					mButtonStartRateMe);

			// Both buttons set the same flag to true, so rating and declining leave the same
			// stored state.
			XMLSettings.savePreferences(AcRateMeWith5Stars.this,
					EXTRA_RATE_ME_DONT_SHOW, true);
			Values.applicationSearch(AcRateMeWith5Stars.this,
					Values.RATING + getPackageName());
			finish();
		} else if (v == mButtonDontShow) {
			AnimateComponents.animate(AcRateMeWith5Stars.this, mButtonDontShow);
			XMLSettings.savePreferences(AcRateMeWith5Stars.this,
					EXTRA_RATE_ME_DONT_SHOW, true);
			finish();
		}
	}
}
