/*
 * Asks the user to accept or decline the EULA and reports the choice as the activity result.
 * Accept returns RESULT_OK and stores EXTRA_EULA_SHOW as true; decline returns RESULT_CANCELED and
 * stores nothing. AcHelp reads these codes for REQUEST_EULA_ACCEPT and closes itself on a decline.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.welvalix.widgets7.organize.free.interfaces.IComponentsInitialize;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;

public class AcEULA extends Activity implements IComponentsInitialize,
		View.OnClickListener {

	// Components
	private Button mButtonAccept;
	private Button mButtonDecline;

	/* On Create */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.eula);

		initComponents();
	}

	/* Init Components */

	@Override
	public void initComponents() {
		this.mButtonAccept = (Button) findViewById(R.id.b_eula_accept);
		this.mButtonDecline = (Button) findViewById(R.id.b_eula_decline);

		// Setup the listener
		this.mButtonAccept.setOnClickListener(this);
		this.mButtonDecline.setOnClickListener(this);

	}

	/* OnBackPressed */

	@Override
	public void onBackPressed() {
		// Disable this option
	}

	/* Listener */

	@Override
	public void onClick(View v) {
		// With back overridden to do nothing, these two buttons are where the screen sets its
		// result. setResult comes before finish so the caller receives it.
		if (v == this.mButtonAccept) {
			setResult(RESULT_OK);
			XMLSettings.savePreferences(this, Extras.EXTRA_EULA_SHOW, true);
			finish();
		} else if (v == this.mButtonDecline) {
			setResult(RESULT_CANCELED);
			finish();
		}
	}
}
