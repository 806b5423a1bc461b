/*
 * Slides an assistant panel in with push_up_in and then waits for one of two taps. Tapping the
 * image starts AcAsisstantAd with the ad package and URL from this screen's extras, sliding the
 * panel out with push_up_out. The close button slides the panel out and finishes. The back key is
 * not passed on, so back does not close the panel.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvalix.widgets7.organize.free.anim.AnimateComponents;
import com.welvalix.widgets7.organize.free.interfaces.IComponentsInitialize;
import com.welvalix.widgets7.organize.free.values.Extras;

public class AcAssistantInterstitial extends Activity implements View.OnClickListener, IComponentsInitialize{
	
	private ImageView mImageAssistant;
	private RelativeLayout mLayoutBase;
	private Button mButtonClose;
	
	// On Create
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assistand_interestial);
		
		// Init All
		
		initComponents();
		
	}
	
	// Init Components

	@Override
	public void initComponents() {
		// The whole base layout is animated at the end of this method, so the image and the button
		// slide in together.
		mLayoutBase = (RelativeLayout) findViewById(R.id.layout_assistant_interestial);
		mImageAssistant = (ImageView) findViewById(R.id.iv_assistant_interestial);
		mButtonClose = (Button) findViewById(R.id.b_assistant_interestial_close);
		
		// Setup the Listener
		
		mImageAssistant.setOnClickListener(this);
		mButtonClose.setOnClickListener(this);
		// Animate the components
		AnimateComponents.animate(AcAssistantInterstitial.this, mLayoutBase, R.anim.push_up_in);
	}
	
	// On Keypress
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back stops here without reaching the superclass, so it does not close the panel; other
		// keys are handled as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if(v == mImageAssistant){
		
			Bundle extras = getIntent().getExtras();

			// With no extras the tap does nothing and the screen stays open.
			if (extras != null) {

				String adPackage = extras.getString(Extras.EXTRA_AD_PACKAGE);
				String url = extras.getString(Extras.EXTRA_AD_URL);
				
				Intent intent = new Intent(this, AcAsisstantAd.class);
				// Both extras are forwarded unchanged. AcAsisstantAd opens the URL after its frames and
				// records the package as shown.
				intent.putExtra(Extras.EXTRA_AD_PACKAGE, adPackage);
				intent.putExtra(Extras.EXTRA_AD_URL, url);
				
				// Animate and Launch
				AnimateComponents.animateLaunchAndFinish(AcAssistantInterstitial.this, intent, 
						mLayoutBase, R.anim.push_up_out);

			}
		}else if(v == mButtonClose){
			// Animate and Finish
			AnimateComponents.animateAndFinish(AcAssistantInterstitial.this, mLayoutBase, R.anim.push_up_out);		
		}
	}

}
