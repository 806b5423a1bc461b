package com.welvalix.widgets7.organize.free;

import com.welvalix.widgets7.organize.free.interfaces.AbstractFullVersion;

/**
 * Full-version screen for home. getPackage returns a market URL, not a package name.
 */
public class AcFullVersionHome extends AbstractFullVersion{

	@Override
	public int getBaseLayout() {
		return R.layout.full_version_home;
	}

	@Override
	public String getPackage() {
		return "http://market.android.com/details?id=com.welvalix.widgets7.home.plus";
	}

}
