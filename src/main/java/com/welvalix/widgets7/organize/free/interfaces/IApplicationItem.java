/*
 * Callback receiving one app entry: icon, label, package and activity.
 */
package com.welvalix.widgets7.organize.free.interfaces;

import android.graphics.Bitmap;

public interface IApplicationItem {
	void addItem(Bitmap icon, String name, String pack, String activity);
}
