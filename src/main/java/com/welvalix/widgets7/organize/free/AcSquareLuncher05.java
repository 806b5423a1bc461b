package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.welvalix.widgets7.organize.free.options.XMLSettings;

public class AcSquareLuncher05 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// No content view is set. checkLuncher handles slot 05 through its package and activity
		// preference keys.
		XMLSettings.checkLuncher(AcSquareLuncher05.this, AcApplicationLunchers.PUT_SQUARE_05_PACKAGE,
				AcApplicationLunchers.PUT_SQUARE_05_ACTIVITY);
	}
}
