/*
 * Holds the shared string keys for preferences and intent extras, plus one activity request code.
 */
package com.welvalix.widgets7.organize.free.values;

public class Extras {
	public static final String KEY_ADS_FIRST_TIME = "KEY_ADS_FIRST_TIME";
	
	/**
	 * Boolean for checking if newspaper is shown before
	 */
	public static final String KEY_NEWSPAPER = "KEY_NEWSPAPER"; 
	
	/**
	 * Check if is unsubscribe.
	 */
	public static final String AD_UNSUBSCRIBE = "AD_UNSUBSCRIBE";
	
	/**
	 * Key last saved date
	 */
	public static final String AD_LAST_SAVED_DATE = "AD_LAST_SAVED_DATE";
	
	/**
	 * The stored key text differs from the constant's name, so a lookup needs the value
	 * "news_show".
	 */
	public static final String KEY_FULL_VERSION = "news_show";
	
	/**
	 * Request code used to tell the EULA activity's result apart from others.
	 */
	public static final int REQUEST_EULA_ACCEPT = 99;
	
	public static final String EXTRA_RATE_ME_DONT_SHOW = "EXTRA_RATE_ME_DONT_SHOW";
	
	/**
	 * The value carries a trailing "1" that the name lacks.
	 */
	public static final String EXTRA_DONT_SHOW_MY_APPS = "EXTRA_DONT_SHOW_APPS1";
	
	public static final String KEY_SHOW_APPS_NUMBER = "KEY_SHOW_APPS_NUMBER";
	public static final String KEY_AD_PACKAGE = "KEY_AD_PACKAGE_";
	
	public static final String EXTRA_EULA_SHOW = "EXTRA_EULA_SHOW_1";
	
	/**
	 * createInterstitial writes these two keys, so the receiving activity must read the same ones.
	 */
	public static final String EXTRA_AD_URL = "EXTRA_AD_URL";
	public static final String EXTRA_AD_PACKAGE = "EXTRA_AD_PACKAGE";
}
