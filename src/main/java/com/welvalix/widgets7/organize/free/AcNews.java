/*
 * Shows a screen with two buttons that each set the KEY_NEWS preference to true and finish with a
 * result code. Download opens a market search through an ACTION_VIEW intent, and Skip just closes
 * the screen. Each button is sized to about half the display width.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.interfaces.IComponentsInitialize;
import com.welvalix.widgets7.organize.free.preference.options.SharedOptions;

@SuppressWarnings("deprecation")
public class AcNews extends Activity implements IComponentsInitialize,View.OnClickListener{

	public static final String KEY_NEWS = "news_show";
    private Button mBtnDownload=null;
    private Button mBtnSkip=null;

    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.news);
        
        initComponents();
	}

    @Override
	public void initComponents() {
    	 mBtnDownload=(Button) findViewById(R.id.btn_news_download);
         mBtnSkip=(Button) findViewById(R.id.btn_news_skip);
         
         mBtnDownload.setOnClickListener(this);
         mBtnSkip.setOnClickListener(this);
         
         DisplayMetrics dm = new DisplayMetrics();
         this.getWindowManager().getDefaultDisplay().getMetrics(dm);
         // Each button gets half the display width minus 7 pixels; on a 480-pixel-wide display
         // that is 240 - 7 = 233 pixels.
         mBtnDownload.setLayoutParams(new LinearLayout.LayoutParams((dm.widthPixels/2)-7, LinearLayout.LayoutParams.WRAP_CONTENT));
         mBtnSkip.setLayoutParams(new LinearLayout.LayoutParams((dm.widthPixels/2)-7, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

    @Override
	public void onClick(View v) {
    	if(v==mBtnDownload){
    		try {
    			// The flag is saved before the market launch, so it stays true even if
    			// startActivity throws.
    			SharedOptions.savePreferences(this,KEY_NEWS, true);
    			// RESULT_OK here and RESULT_CANCELED below let the caller tell download from skip.
    			setResult(RESULT_OK);
    			Uri uri = Uri.parse("market://search?q=pname:com.welvalix.browser2.plus.widget");
    			Intent i = new Intent(Intent.ACTION_VIEW, uri);
    			startActivity(i);
    			finish();
			} catch (Exception e) {

				// Because finish() is skipped on failure, the screen stays open and Skip can still
				// be used.
				Toast.makeText(this,getResources().getString(R.string.market_not_available) ,Toast.LENGTH_LONG).show();
			}
    	}
    	
    	if(v==mBtnSkip){
    		SharedOptions.savePreferences(this,KEY_NEWS, true);
    		setResult(RESULT_CANCELED);
    		finish();
    	}
	}
}
