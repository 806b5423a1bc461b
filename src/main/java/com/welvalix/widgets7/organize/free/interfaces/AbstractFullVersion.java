/*
 * Base screen offering a download or skip choice. A subclass supplies the layout and a URI string;
 * onCreate shows the layout without a title bar and wires both buttons to onClick. Either button
 * stores KEY_FULL_VERSION as true, which is the flag XMLSettings.checkNews reads before opening
 * the full-version screen. Download reports RESULT_OK and opens the URI, while skip reports
 * RESULT_CANCELED, and both finish the screen.
 */
package com.welvalix.widgets7.organize.free.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.R;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;

public abstract class AbstractFullVersion extends Activity implements
		IComponentsInitialize, OnClickListener {

	private Button mButtonDownload = null;
	private Button mButtonSkip = null;

	/**
	 * The returned string is parsed with Uri.parse and opened with an ACTION_VIEW intent.
	 */
	public abstract String getPackage();
	public abstract int getBaseLayout();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getBaseLayout());

		initComponents();
	}

	@Override
	public void initComponents() {
		// The layout from getBaseLayout must contain both button ids, since the listeners are set
		// on the looked-up views without a null check.
		mButtonDownload = (Button) findViewById(R.id.btn_news_download);
		mButtonSkip = (Button) findViewById(R.id.btn_news_skip);

		mButtonDownload.setOnClickListener(this);
		mButtonSkip.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v == mButtonDownload) {
			// If startActivity throws, only the toast is shown and the screen stays open, but the
			// flag and RESULT_OK were already stored before the failure.
			try {
				XMLSettings.savePreferences(this, Extras.KEY_FULL_VERSION, true);

				setResult(RESULT_OK);

				Uri uri = Uri.parse(getPackage());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				finish();
			} catch (Exception e) {
				Toast.makeText(this, R.string.market_not_available,
						Toast.LENGTH_LONG).show();
			}
		}

		if (v == mButtonSkip) {
			XMLSettings.savePreferences(this, Extras.KEY_FULL_VERSION, true);
			setResult(RESULT_CANCELED);
			finish();
		}
	}

}
