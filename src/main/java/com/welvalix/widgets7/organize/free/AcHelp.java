/*
 * Shows the help screen with its info text and icon animated, and calls XMLSettings.checkEULA as
 * it starts. A REQUEST_EULA_ACCEPT result closes help when cancelled; when accepted, it runs the
 * rating check and loads ads. Other request codes are ignored. Tapping the header animates it and
 * closes the screen.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvalix.widgets7.organize.free.adloader.Ad;
import com.welvalix.widgets7.organize.free.anim.AnimateComponents;
import com.welvalix.widgets7.organize.free.interfaces.IComponentsInitialize;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;

public class AcHelp extends Activity implements IComponentsInitialize,
		View.OnClickListener {

	// Components
	private TextView mTextHeader;
	private TextView mTextInfo;
	private ImageView mImage;

	/* On Create */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.help);

		initComponents();
	}

	/* Init Components */

	@Override
	public void initComponents() {
		this.mTextHeader = (TextView) findViewById(R.id.tv_help_header);
		this.mTextInfo = (TextView) findViewById(R.id.tv_help_info);
		this.mImage = (ImageView) findViewById(R.id.iv_help_icon);

		// Setup the listener
		this.mTextHeader.setOnClickListener(this);

		// Animate the textview
		AnimateComponents.animate(AcHelp.this, mTextInfo);
		// Animate the image
		AnimateComponents.animate(AcHelp.this, mImage);

		// Check EULA
		XMLSettings.checkEULA(this);
	}

	/* On Activity Result */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// EULA request
		case Extras.REQUEST_EULA_ACCEPT:
			// A decline closes help too. Only RESULT_OK goes on to the rating check and the ads,
			// and any other result code does neither.
			if (resultCode == RESULT_CANCELED) {
				finish();
			} else if (resultCode == RESULT_OK) {
				XMLSettings.checkRating(this);

				// Ad
				new Ad().loadAds(this);
			}
			break;

		default:
			break;
		}
	}

	/* Listener */

	@Override
	public void onClick(View v) {
		if (v == mTextHeader) {
			AnimateComponents.animate(AcHelp.this, mTextHeader);
			// finish is called right after the header animation is started.
			finish();
		}
	}

}
