/*
 * Two hooks, one for obtaining the widget id and one for redrawing it.
 */
package com.welvalix.widgets7.organize.free.interfaces;

public interface IWidgetUpdate {
	void getWidgetID();

	void refreshWidget();
}
