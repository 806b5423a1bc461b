package com.welvalix.widgets7.organize.free.preference.options;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.AcAds;
import com.welvalix.widgets7.organize.free.AcNewspaper;
import com.welvalix.widgets7.organize.free.AcSettings;
import com.welvalix.widgets7.organize.free.R;
import com.welvalix.widgets7.organize.free.values.Extras;

import java.util.Random;

/**
 * Class handling a number of common operations as
 * reading and saving preferences or loading an
 * application
 *
 */
public class SharedOptions{

	/**
	 * Every helper reads and writes this single file, so a key means the same value everywhere in
	 * the app.
	 */
	public static final String PREFERENCE_FILE = "Preference_Widget_7_Blue_Free";

	/**
	 * Save state to the provided <b>Preferences file</b>
	 * @param pContext The caller context
	 * @param pKey The reference key which will be saved to preferences file
	 * @param pValue The value to be stored in the preferences file based 
	 * on the provided key
	 */
	public static void savePreferences(Context pContext, String pKey, String pValue) {
		SharedPreferences.Editor prefs = pContext.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).edit();
		prefs.putString(pKey, pValue);
		prefs.commit();
	}

	/**
	 * Save state to the provided <b>Preferences file</b>
	 * @param pContext The caller context
	 * @param pKey The reference key which will be saved to preferences file
	 * @param pValue The value to be stored in the preferences file based 
	 * on the provided key
	 */
	public static void savePreferences(Context pContext, String pKey, boolean pValue) {
		SharedPreferences.Editor prefs = pContext.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).edit();
		prefs.putBoolean(pKey,pValue);
		prefs.commit();
	}

	/**
	 * Read state from the provided <b>Preferences file</b>
	 * @param pContext The caller context
	 * @param pKey The reference key which will be used to get the
	 * value from the preferences file based on the provided key
	 * @return The value associated with the provided key
	 */
	public static String readPreferences(Context pContext, String pKey) {
		SharedPreferences prefs = pContext.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
		// A missing key yields "", which checkLuncher treats as not configured.
		return prefs.getString(pKey, "");  
	}

	/**
	 * Read state from the provided <b>Preferences file</b>
	 * @param pContext The caller context
	 * @param pKey The reference key which will be used to get the
	 * value from the preferences file based on the provided key
	 * @return The value associated with the provided key
	 */
	public static boolean readPreferencesBool(Context pContext, String pKey) {
		SharedPreferences prefs = pContext.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
		// A missing key yields false, so checkNewspaper keeps opening the newspaper until true is
		// saved under its key.
		return prefs.getBoolean(pKey, false);  
	}


	/**
	 * Check and handle the apparition of the Newspaper
	 * @param pContext The caller context
	 */
	public static void checkNewspaper(Context pContext) {
		
		boolean newsShown 	= readPreferencesBool(pContext, Extras.KEY_NEWSPAPER);
		if (!newsShown){
			Intent i 			= new Intent(pContext, AcNewspaper.class);
			pContext.startActivity(i);
		}
	}

	/**
	 * Launches the stored application, or opens the settings if none is stored
	 * @param pContext The caller context
	 * @param pIntentName Preference key holding the package name to launch
	 * @param pIntentClass Preference key holding the activity class name to launch
	 */
	public static void checkLuncher(Activity pContext, String pIntentName, String pIntentClass) {

		String intentName 	= readPreferences(pContext, pIntentName);
		String intentClass 	= readPreferences(pContext, pIntentClass);
		// If either value is empty there is no launch target, so the settings screen opens and
		// this activity finishes.
		if(intentName.equals("") || intentClass.equals("")){
			Intent i = new Intent(pContext, AcSettings.class);
			pContext.startActivity(i);
			pContext.finish();
		}else{
			try {
				// Occasionally show an ad first
				SharedOptions.openAdsRandom(pContext);
				Intent i = new Intent();
				i.setAction(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_LAUNCHER);
				i.setClassName(intentName, intentClass);
				// Starts the target in its own task, since this activity finishes right
				// afterwards.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				pContext.startActivity(i);
				pContext.finish();
			} catch (Exception e) {
				Toast.makeText(pContext, pContext.getString(R.string.application_missing) ,Toast.LENGTH_LONG).show();
				pContext.finish();
			}
		}
	}

	/**
	 * Display ads
	 * @param pContext The caller context
	 */
	public static void openAds(Context pContext) {

		Intent iAd = new Intent(pContext,AcAds.class);
		pContext.startActivity(iAd);
	}
	
	/**
	 * Display ads with a one in three chance
	 * @param pContext The caller context
	 */
	public static void openAdsRandom(Context pContext) {

		Random rand= new Random();
		// nextInt(3) returns 0 to 2, so randomNumber is 1 to 3 and the ad opens in one case out of
		// three.
		int randomNumber = rand.nextInt((3-1)+1)+1;
		if(randomNumber == 1){
			Intent iAd = new Intent(pContext,AcAds.class);
			pContext.startActivity(iAd);
		}
	}
}
