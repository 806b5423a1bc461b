/*
 * Single hook for building or filling a list.
 */
package com.welvalix.widgets7.organize.free.interfaces;

public interface IListInitialize {
	void initList();
}
