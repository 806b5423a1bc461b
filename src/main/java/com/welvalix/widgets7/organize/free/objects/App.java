/*
 * Mutable record of one launchable app: display name, package, activity class name and icon. It is
 * filled through setters and read back by getters; Fast keeps a shared list of these records.
 */
package com.welvalix.widgets7.organize.free.objects;

import android.graphics.drawable.Drawable;

public class App {
	private String mName;
	private String mPackage;
	private String mActivity;
	private Drawable mIcon;
	
	public void setName(String name) {
		this.mName = name;
	}
	
	public String getName() {
		return mName;
	}
	
	public void setPackage(String pack) {
		this.mPackage = pack;
	}
	
	public String getPackage() {
		return mPackage;
	}
	
	public void setActivity(String activity) {
		this.mActivity = activity;
	}

	public String getActivity() {
		return mActivity;
	}
	
	public void setIcon(Drawable drawable) {
		this.mIcon = drawable;
	}
	
	public Drawable getIcon() {
		return mIcon;
	}
	
	/**
	 * Prints name, package and activity, then a separator line holding a single space; the icon is
	 * never printed.
	 */
	public void print() {
		System.out.println("Name   : " + getName());
		System.out.println("Package: " + getPackage());
		System.out.println("Activity: " + getActivity());
		System.out.println(" ");
	}
}
