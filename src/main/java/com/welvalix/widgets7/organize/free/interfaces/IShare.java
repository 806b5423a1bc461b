package com.welvalix.widgets7.organize.free.interfaces;

import java.io.File;

/**
 * saveAdvertiseToFile returns the file it wrote, or null when it could not write it; share sends
 * it out.
 */
public interface IShare {
	File saveAdvertiseToFile();
	void share();
}
