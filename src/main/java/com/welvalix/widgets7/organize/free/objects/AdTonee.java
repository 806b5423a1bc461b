/*
 * Plain holder for an advertisement's title, package and URL, filled through setters. print writes
 * all three values to standard output on labelled lines.
 */
package com.welvalix.widgets7.organize.free.objects;

public class AdTonee {
	private String mTitle;
	private String mPackage;
	private String mUrl;
	
	public String getTitle() {
		return mTitle;
	}
	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	public String getPackage() {
		return mPackage;
	}
	public void setPackage(String mPack) {
		this.mPackage = mPack;
	}
	public String getUrl() {
		return mUrl;
	}
	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
	}
	
	/**
	 * A field that was never set prints as the text null.
	 */
	public void print(){
		System.out.println("  Ad title: " + getTitle());
		System.out.println("Ad package: " + getPackage());
		System.out.println("    Ad url: " + getUrl());
	}


}
