/*
 * Talks to a remote server through HttpConnection in two ways: it posts a user's name and email
 * together with fixed account and app fields, and it fetches a list of promoted apps and opens one
 * of them as an interstitial activity. loadAssistantAd is the entry point for promotions: it
 * checks the unsubscribe setting, then the once-a-day gate in compareNotificationDate, then
 * connectivity, and only then requests the list. Results arrive later as Handler messages whose
 * what field is DID_START, DID_ERROR or DID_SUCCEED, with the payload in obj. The last promotion
 * time is kept in preferences as text written and read through the shared mDateFormat.
 */
package com.welvalix.widgets7.organize.free.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.AcAssistantInterstitial;
import com.welvalix.widgets7.organize.free.R;
import com.welvalix.widgets7.organize.free.adloader.Ad;
import com.welvalix.widgets7.organize.free.objects.AdTonee;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;
import com.welvalix.widgets7.organize.free.values.Values;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyServer {
    public static final String TAG = "MyServer";
    private static final String HTTP_URL = "https://appserver.example/em10gjb10tx.php";
    private static final String NOTIFICATION_AD_HTTP_URL = "http://appserver.example/android/ad/app_promo_google_play.txt";
	private static final String USERNAME = "YOUR_USERNAME";
	private static final String PASSWORD = "YOUR_PASSWORD";
	private static final String APP_PRICE = "0";
	private static final String APP_NAME = "27";
	
	private static final String PARAMETER_USERNAME = "username";
	private static final String PARAMETER_PASSWORD = "password";
	private static final String PARAMETER_CLIENT_NAME = "client_name";
	private static final String PARAMETER_CLIENT_EMAIL = "client_email";
	private static final String PARAMETER_APP_NAME = "app_name";
	private static final String PARAMETER_APP_PRICE = "app_price";
	
	/**
	 * The pattern matches the text of Date.toString. It is used both to save and to parse the
	 * stored timestamp, so a saved value parses back only under the same pattern and default
	 * locale.
	 */
	private static SimpleDateFormat mDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
	
	/**
	 * Returns at once without waiting for the server; the user sees a toast only after the handler
	 * receives the outcome. Name and mail are sent exactly as given.
	 */
	public static void sendUserData(final Activity activity, String name, String mail)
	{
		// A Handler built with no Looper binds to the calling thread's Looper, so this must be
		// called from a thread that has one, such as the activity's main thread.
		Handler handler = new Handler() 
		{
			
			@Override
			public void handleMessage(Message msg) 
			{
			
				switch (msg.what)
				{
				// connection started
				case HttpConnection.DID_START:
				{
					Log.d(TAG, "Starting Connection");
					break;
				}
				// connection failed
				case HttpConnection.DID_ERROR:
				{
					// On error, obj carries the Exception raised by the connection.
					Exception e = (Exception) msg.obj;
					Log.e(TAG, "Connection failed", e);
					Toast.makeText(activity, activity.getResources().getString(R.string.newspaper_message_error), Toast.LENGTH_LONG).show();
				    break;
				}
				// connection succeeded
				case HttpConnection.DID_SUCCEED:
				{
					Toast.makeText(activity, activity.getResources().getString(R.string.newspaper_message), Toast.LENGTH_LONG).show();
				    break;
				}
				}
			}
			
		};
		
		HttpConnection connection = new HttpConnection(handler);
		connection.addParameter(PARAMETER_USERNAME, USERNAME);
		connection.addParameter(PARAMETER_PASSWORD, PASSWORD);
		connection.addParameter(PARAMETER_CLIENT_NAME, name);
		connection.addParameter(PARAMETER_CLIENT_EMAIL, mail);
		connection.addParameter(PARAMETER_APP_NAME, APP_NAME);
		connection.addParameter(PARAMETER_APP_PRICE, APP_PRICE);
		connection.post(HTTP_URL, "");
	}
	
	public static void getAdNotification(final Activity activity)
	{
		Handler handler = new Handler() 
		{			
			@Override
			public void handleMessage(Message msg) 
			{
				switch (msg.what)
				{
				// connection failed
				case HttpConnection.DID_ERROR:
				{
				    // Failures are dropped silently because this request runs in the background.
				    break;
				}
				// connection succeeded
				case HttpConnection.DID_SUCCEED:
				{
					String message = (String) msg.obj;
					// entries come in triples: url;package;title
					String[] adFields = message.split(";");
					// Example: "u1;p1;t1;u2;p2;t2" gives 6 fields and two ads. Four or five fields
					// are rejected, and an empty body splits to a single field, so it is rejected
					// too.
					if(adFields.length >= 3 && (adFields.length % 3) == 0)
					{
						// Packages in this list are filtered out below; this method only reads the
						// list and never adds to it.
						List<String> savedPackages = XMLSettings.readPreferencesArray(activity, XMLSettings.PREFERENCE_FILE_ADVERTISE);
						List<AdTonee> myAds = new ArrayList<AdTonee>();
						
						int size = adFields.length / 3;
						
						// count walks the flat array three fields at a time while i counts ads.
						// For i = 0 it reads fields 0, 1 and 2 and leaves count at 3 for the next
						// ad.
						int count = 0;
						for(int i = 0; i < size; i++)
						{
							AdTonee ad = new AdTonee();
							ad.setUrl(adFields[count]);
							ad.setPackage(adFields[++count]);
							ad.setTitle(adFields[++count]);
							count++;
							
							myAds.add(ad);
							
							// skip ads for packages that were already shown
							for(int p=0; p < savedPackages.size(); p++)
							{
								// The match is exact and case-sensitive, unlike the own-package
								// check further down.
								if(ad.getPackage().equals(savedPackages.get(p)))
								{
									myAds.remove(ad);
								}
							}
						}
						
						if(myAds.size() > 0)
						{
							// Only one ad is ever shown per response: the first candidate, or the
							// second when the first promotes this same app. The break in the else
							// branch leaves the switch, so nothing opens when this app is the only
							// candidate.
							AdTonee ad = myAds.get(0);
							// never advertise this app to itself
							if((ad.getPackage()).equalsIgnoreCase(activity.getPackageName()))
							{
								if(myAds.size() > 1)
								{
									ad = myAds.get(1);
								}
								else
								{
									break;
								}
							}
							createInterstitial(activity, ad);
						}
					}
				    break;
				}
				}
			}
			
		};
		
		HttpConnection connection = new HttpConnection(handler);
		connection.get(NOTIFICATION_AD_HTTP_URL);
	}
	
	/**
	 * Returns true on the first run or once at least a day has passed, and stores the current time
	 * whenever it returns true. Example: stored Mon 10:00:30 becomes Mon 10:00:00 plus one day,
	 * Tue 10:00:00. A call at Tue 10:00:45, zeroed to Tue 10:00:00, compares equal and returns
	 * true.
	 */
	public static boolean compareNotificationDate(Activity activity)
	{
		boolean compareResult = false;
		String savedDate = XMLSettings.readPreferences(activity, Extras.AD_LAST_SAVED_DATE);
		
		Calendar now = Calendar.getInstance();
		now.set(Calendar.SECOND, 0);
		
		// On the first run it records now and returns true, so the first ad check happens right
		// away.
		if(savedDate.equals(Values.EMPTY))
		{	
			XMLSettings.savePreferences(activity, Extras.AD_LAST_SAVED_DATE, mDateFormat.format(now.getTime()));
			compareResult = true;
		}
		else
		{
			Calendar tomorrow = Calendar.getInstance();
			try 
			{
				tomorrow.setTime(mDateFormat.parse(savedDate));
			} 
			catch (ParseException e1) 
			{
				// a date that no longer parses (say, after a change of locale) starts the day anew
				XMLSettings.savePreferences(activity, Extras.AD_LAST_SAVED_DATE, mDateFormat.format(now.getTime()));
				return false;
			}
			tomorrow.set(Calendar.SECOND, 0);
			tomorrow.add(Calendar.DAY_OF_YEAR, 1);
			// Calendar.compareTo gives 1 when now is later, so this means now is on or after the
			// stored time plus one day. Seconds are zeroed on both sides, so the test works by the
			// minute.
			if((now.compareTo(tomorrow) == 0) || (now.compareTo(tomorrow) == 1))
			{
				compareResult = true;
				XMLSettings.savePreferences(activity, Extras.AD_LAST_SAVED_DATE, mDateFormat.format(now.getTime()));
			}
			else
			{
				compareResult = false;
			}
		}
		
		return compareResult;
	}
	
	/**
	 * Only the package and URL travel as extras; the title parsed from the response is not passed
	 * on.
	 */
	private static void createInterstitial(Activity activity, AdTonee ad)
	{
		Intent intent = new Intent(activity, AcAssistantInterstitial.class);
		intent.putExtra(Extras.EXTRA_AD_PACKAGE, ad.getPackage());
		intent.putExtra(Extras.EXTRA_AD_URL, ad.getUrl());
		activity.startActivity(intent);
	}
	
	/**
	 * The order matters: compareNotificationDate saves the new date as a side effect, so a day on
	 * which there is no connection still counts as used.
	 */
	public static void loadAssistantAd(Activity activity)
	{
		if(!XMLSettings.isUnsubscribe(activity))
		{
			if(compareNotificationDate(activity))
			{
				if(Ad.hasConnection(activity))
				{
					getAdNotification(activity);
				}
			}
		}
	}
}
