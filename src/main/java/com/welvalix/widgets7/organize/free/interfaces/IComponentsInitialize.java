/*
 * Hook for looking up and wiring views after the layout is set.
 */
package com.welvalix.widgets7.organize.free.interfaces;

public interface IComponentsInitialize {
	void initComponents();
}
