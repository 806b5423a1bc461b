/*
 * Supplies AbstractFullVersion with the media layout and the package name that Values holds under
 * FULL_MEDIA_PLUS_PACKAGE.
 */
package com.welvalix.widgets7.organize.free;

import com.welvalix.widgets7.organize.free.interfaces.AbstractFullVersion;
import com.welvalix.widgets7.organize.free.values.Values;

public class AcFullVersionMedia extends AbstractFullVersion{

	@Override
	public int getBaseLayout() {
		return R.layout.full_version_media;
	}

	@Override
	public String getPackage() {
		return Values.FULL_MEDIA_PLUS_PACKAGE;
	}

}
