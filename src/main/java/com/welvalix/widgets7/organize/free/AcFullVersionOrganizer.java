package com.welvalix.widgets7.organize.free;

import com.welvalix.widgets7.organize.free.interfaces.AbstractFullVersion;

/**
 * Full-version screen for organizer. getPackage returns a market URL, not a package name.
 */
public class AcFullVersionOrganizer extends AbstractFullVersion{

	@Override
	public int getBaseLayout() {
		return R.layout.full_version_organizer;
	}

	@Override
	public String getPackage() {
		return "http://market.android.com/details?id=com.welvalix.widgets7.organize.plus";
	}

}
