/*
 * Lets SimpleAdapter rows carry a Bitmap for their ImageView, a value type it does not bind by
 * itself.
 */
package com.welvalix.widgets7.organize.free.heplers;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

/**
 * Puts a row's Bitmap into its ImageView. Every other view is left to the adapter.
 */
public class ListViewBinder implements SimpleAdapter.ViewBinder {

	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
		// Any value bound to an ImageView is cast to Bitmap, so a value of another type fails the
		// cast.
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap((Bitmap) data);
			return true;
		}
		// Returning false leaves the view to SimpleAdapter's own binding, such as setting a
		// TextView's text.
		return false;
	}
}
