package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.welvalix.widgets7.organize.free.options.XMLSettings;

public class AcSquareLuncher03 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// No content view is set. checkLuncher handles slot 03 through its package and activity
		// preference keys.
		XMLSettings.checkLuncher(AcSquareLuncher03.this, AcApplicationLunchers.PUT_SQUARE_03_PACKAGE,
				AcApplicationLunchers.PUT_SQUARE_03_ACTIVITY);
	}
}
