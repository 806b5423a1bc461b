package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.welvalix.widgets7.organize.free.options.XMLSettings;

public class AcSquareLuncher06 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// No content view is set. checkLuncher handles slot 06 through its class and activity
		// preference keys.
		XMLSettings.checkLuncher(AcSquareLuncher06.this, "square_06_class",
				"square_06_activity");
	}
}
