/*
 * Wraps SharedPreferences access and uses the stored flags to decide which screen to open. The
 * save and read helpers use the PREFERENCE_FILE store with fixed defaults of empty string, false
 * and 1, and each save commits synchronously. Each check method reads one flag or counter and
 * starts its screen only while that flag is unset, so a screen that stores its flag as true is not
 * offered again. checkLuncher instead either launches a stored app or falls back to AcSettings,
 * finishing the caller either way.
 */
package com.welvalix.widgets7.organize.free.options;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.AcEULA;
import com.welvalix.widgets7.organize.free.AcFullVersionOrganizer;
import com.welvalix.widgets7.organize.free.AcMyAppsFragment;
import com.welvalix.widgets7.organize.free.AcNewspaper;
import com.welvalix.widgets7.organize.free.AcRateMeWith5Stars;
import com.welvalix.widgets7.organize.free.AcSettings;
import com.welvalix.widgets7.organize.free.R;
import com.welvalix.widgets7.organize.free.adloader.Ad;
import com.welvalix.widgets7.organize.free.server.MyServer;
import com.welvalix.widgets7.organize.free.values.Extras;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XMLSettings {
	public static final String PREFERENCE_FILE = "Preference_Widget_7_Blue_Free";
	public static final String PREFERENCE_FILE_ADVERTISE = "preferences_assist_ad_notify";

	/**
	 * Unlike the other readers, this takes the file name from the caller and returns every stored
	 * value in whatever order the map yields. The loop expects each value to be a String.
	 */
	public static List<String> readPreferencesArray(Context activity, String sharedFileName) {
		final SharedPreferences settings = activity.getSharedPreferences(sharedFileName, Context.MODE_PRIVATE);

		Map<String, String> items = (Map<String, String>) settings.getAll();

		List<String> list = new ArrayList<String>();

		for (String item : items.values()) {
			list.add(item);
		}

		return list;
	}

	public static void savePreferences(Context activity, String key, String value) {
		final SharedPreferences settings = activity.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefs = settings.edit();
		prefs.putString(key, value);
		// commit writes before returning, so a read right after this call sees the new value.
		prefs.commit();
	}

	public static void savePreferences(Context activity, String key, boolean value) {
		final SharedPreferences settings = activity.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefs = settings.edit();
		prefs.putBoolean(key, value);
		prefs.commit();
	}

	public static void savePreferences(Context activity, String key, int value) {
		final SharedPreferences settings = activity.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefs = settings.edit();
		prefs.putInt(key, value);
		prefs.commit();
	}

	public static String readPreferences(Context activity, String key) {
		final SharedPreferences settings = activity.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
		return settings.getString(key, "");
	}

	public static boolean readPreferencesBool(Context activity, String key) {
		final SharedPreferences settings = activity.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
		return settings.getBoolean(key, false);
	}

	public static int readPreferencesInt(Context activity, String key) {
		final SharedPreferences settings = activity.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
		// Missing ints read as 1, which checkMyApps treats as its starting count.
		return settings.getInt(key, 1);
	}

	/**
	 * checkNews reads the flag the full-version and news screens store (news_show), and
	 * checkNewspaper the newspaper's own KEY_NEWSPAPER.
	 */
	public static void checkNews(Context c) {
		boolean newsShown = readPreferencesBool(c, Extras.KEY_FULL_VERSION);
		if (!newsShown) {
			Intent i = new Intent(c, AcFullVersionOrganizer.class);
			c.startActivity(i);
		}
	}
	
	public static void checkNewspaper(Context c) {
		boolean newsShown = readPreferencesBool(c, Extras.KEY_NEWSPAPER);
		if (!newsShown) {
			Intent i = new Intent(c, AcNewspaper.class);
			c.startActivity(i);
		}
	}

	public static void checkLuncher(Activity c, String cPackage, String cActivity) {
		String pack = readPreferences(c, cPackage);
		String activity = readPreferences(c, cActivity);

		// Both names must be stored and non-empty. readPreferences returns an empty string for a
		// missing key, so either one being unset routes to AcSettings.
		if (!pack.equals("") && !activity.equals("")) {
			MyServer.loadAssistantAd(c);

			try {
				Intent i = new Intent();

				i.setAction(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_LAUNCHER);

				i.setClassName(pack, activity);
				i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

				// Whether the launch succeeds or throws, the calling activity is finished, so it
				// never stays open on this path.
				c.startActivity(i);
				c.finish();
			} catch (Exception e) {
				Toast.makeText(c, c.getString(R.string.application_missing),
						Toast.LENGTH_LONG).show();
				c.finish();
			}

		} else {
			Intent i = new Intent(c, AcSettings.class);
			c.startActivity(i);
			c.finish();
		}
	}

	public static void checkRating(Context c) {
		boolean shown = readPreferencesBool(c, AcRateMeWith5Stars.EXTRA_RATE_ME_DONT_SHOW);
		if (!shown) {
			Intent i = new Intent(c, AcRateMeWith5Stars.class);
			c.startActivity(i);
		}
	}

	public static void checkMyApps(Context c) {
		boolean shown = readPreferencesBool(c, Extras.EXTRA_DONT_SHOW_MY_APPS);
		int number = readPreferencesInt(c, Extras.KEY_SHOW_APPS_NUMBER);
		// The counter starts at 1 from the read default, so the first call stores 2 and shows
		// nothing. From then on number is 2, and every call opens AcMyAppsFragment unless the
		// don't-show flag is true. The counter is no longer updated after that point.
		if (number > 1) {
			if (!shown) {
				Intent i = new Intent(c, AcMyAppsFragment.class);
				c.startActivity(i);
			}
		} else {
			number++;
			savePreferences(c, Extras.KEY_SHOW_APPS_NUMBER, number);
		}
	}

	public static void checkEULA(Activity activity) {
		boolean show = readPreferencesBool(activity, Extras.EXTRA_EULA_SHOW);
		// Until the EULA flag is true, AcEULA is opened for a result under REQUEST_EULA_ACCEPT and
		// no ads are loaded on this path.
		if (!show) {
			Intent i = new Intent(activity, AcEULA.class);
			activity.startActivityForResult(i, Extras.REQUEST_EULA_ACCEPT);
		} else {
			new Ad().loadAds(activity);
		}
	}
	
	/**
	 * Reads the AD_UNSUBSCRIBE flag, which defaults to false when it was never saved.
	 */
	public static boolean isUnsubscribe(Activity activity) {
		return readPreferencesBool(activity, Extras.AD_UNSUBSCRIBE);
	}

}
