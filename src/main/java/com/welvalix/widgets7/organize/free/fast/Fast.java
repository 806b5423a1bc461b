/*
 * Keeps one process-wide list of App entries. getInstance creates the holder on first use, and
 * getListFastItems returns the list itself, so callers fill and read it in place.
 */
package com.welvalix.widgets7.organize.free.fast;

import com.welvalix.widgets7.organize.free.objects.App;

import java.util.ArrayList;
import java.util.List;

public final class Fast {
	private static Fast mInstance = null;

	private List<App> mListFastItems = new ArrayList<App>();

	private Fast() {

	}

	public static Fast getInstance() {
		if (mInstance == null) {
			mInstance = new Fast();
		}

		return mInstance;
	}

	public List<App> getListFastItems() {
		return mListFastItems;
	}

}
