/*
 * Gathers URLs, store links and colour codes, along with small helpers that open a URI in another
 * app or start the launcher activity with one string extra.
 */
package com.welvalix.widgets7.organize.free.values;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.AcApplicationLunchers;
import com.welvalix.widgets7.organize.free.R;

public class Values 
{
	/**
	 * compareNotificationDate compares the stored date with this to recognise a first run.
	 */
	public static final String EMPTY = "";
	
	//WEB
	public static final String WEB_PAGE_URL = "http://www.appserver.example";
    public static final String FACEBOOK_URL = "http://m.facebook.com/ExampleDeveloper";
    public static final String TWITTER_URL = "http://mobile.twitter.com/exampledev";
    
    //Other Apps
    public static final String MORE_APPS = "market://search?q=pub:\"Example%20Developer\"";
    /**
     * Ends in "id=", so a package name must be appended before use.
     */
    public static final String RATING = "http://market.android.com/details?id=";
    public static final String FULL_ORGANIZER_PLUS_PACKAGE = "http://market.android.com/details?id=com.welvalix.widgets7.organize.plus";
    public static final String FULL_HOME_PLUS_PACKAGE = "http://market.android.com/details?id=com.welvalix.widgets7.home.plus";
    public static final String FULL_MEDIA_PLUS_PACKAGE = "http://market.android.com/details?id=com.welvalix.widgets7.media.plus";
    
    //Intent extras
  	public static final String EXTRA_SETTINGS_COLOR = "SETTINGS_COLOR";
  	
  	//Colors
  	public static final int COLOR_GREEN = 13;
	public static final int COLOR_ORANGE = 12;
	public static final int COLOR_BLACK = 11;
	public static final int COLOR_BLUE = 10;
	public static final int COLOR_RED = 14;
	
	/**
	 * There is no catch here, so if no installed app handles the URI, the
	 * ActivityNotFoundException from startActivity reaches the caller.
	 */
	public static void webSite(Context c, String url)
	{
		Uri uri = Uri.parse(url);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		c.startActivity(i);
	}

    /**
     * Same as webSite, but any failure, for example a market: link on a device with no store app,
     * becomes a toast instead of an exception.
     */
    public static void applicationSearch(Context context, String url)
    {
    	try
		{
			Uri uri = Uri.parse(url);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(i);
		}
		catch (Exception e)
		{
			Toast.makeText(context, context.getResources().getString(R.string.market_not_available), Toast.LENGTH_LONG).show();
		}
    }
    
    /**
     * Always opens AcApplicationLunchers; the caller picks the extra's key, such as
     * EXTRA_SETTINGS_COLOR.
     */
    public static void startActivityExtra(Context c, String extra, String extraString)
  	{
  		Intent intent = new Intent(c, AcApplicationLunchers.class);
  		intent.putExtra(extra, extraString);
  		c.startActivity(intent);
  	}
}
