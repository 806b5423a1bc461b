/*
 * Shows an ad screen built from two intent extras. It records the ad package in the advertise
 * preferences, then runs the talking frames on an image through Layer, handing it a view intent
 * for the ad URL. Without extras it finishes at once. The back key is held back, and tapping the
 * unsubscribe text stores an opt-out flag without closing the screen.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.anim.Layer;
import com.welvalix.widgets7.organize.free.frames.FramesTalking;
import com.welvalix.widgets7.organize.free.interfaces.IComponentsInitialize;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;

public class AcAsisstantAd extends Activity implements
		IComponentsInitialize, View.OnClickListener {

	// Components
	private ImageView mImageMotion;
	private Layer mAnimation = new Layer();
	private TextView mTextUnsubscribe;
	
	/* On Create */
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.assistant_ad);

		initComponents();

	}

	/* Init Components */

	@Override
	public void initComponents() {
		
		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			String url = extras.getString(Extras.EXTRA_AD_URL);
			String adPackage = extras.getString(Extras.EXTRA_AD_PACKAGE);

			// The package is recorded as shown, so MyServer.getAdNotification skips its ad later.
			getSharedPreferences(XMLSettings.PREFERENCE_FILE_ADVERTISE, MODE_PRIVATE).edit()
					.putString(Extras.KEY_AD_PACKAGE + adPackage, adPackage).commit();
				
			this.mImageMotion = (ImageView) findViewById(R.id.iv_ad_motion);
			this.mTextUnsubscribe = (TextView) findViewById(R.id.tv_ad_unsubscribe);
			this.mTextUnsubscribe.setOnClickListener(this);

			this.mAnimation.stopAnimation();
			
			this.mAnimation.startAnimation(AcAsisstantAd.this,
					mImageMotion, new FramesTalking().frames, new Intent(
							Intent.ACTION_VIEW, Uri.parse(url)));
			
		} else {
			finish();
		}
	}

	/* On KeyDown */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is kept from the superclass, whose handling is what would close the screen; every
		// other key goes through it as usual.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return false;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/* On Destroy */
	
	@Override
    protected void onDestroy() {
		// Layer is stopped here, as at the start of initComponents, before the superclass tears
		// the activity down.
		this.mAnimation.stopAnimation();
        super.onDestroy();
    }
	
	/* Listener */
	
	@Override
	public void onClick(View v) {
		
		if(v == mTextUnsubscribe){	
			// Stores the opt-out as true under Extras.AD_UNSUBSCRIBE; the screen stays open after
			// the toast.
			XMLSettings.savePreferences(
					AcAsisstantAd.this,
					Extras.AD_UNSUBSCRIBE, 
					true);
			Toast.makeText(AcAsisstantAd.this, 
					R.string.tonee_unsubscribe_message, 
					Toast.LENGTH_LONG)
					.show();
		}	
		
	}

}
