/*
 * Turns each placed instance of this home-screen widget into a panel of seven launch buttons. For
 * every id the system asks to refresh, it inflates the widget_blue layout as RemoteViews. It then
 * binds each button to a PendingIntent that opens the settings activity or one of six launcher
 * activities, passing the blue color extra, and hands the views to AppWidgetManager. onUpdate only
 * loops over the ids, updateAppWidget does all the work, and no state is kept between calls.
 */
package com.welvalix.widgets7.organize.free;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.welvalix.widgets7.organize.free.values.Values;

public class WidgetBlue extends AppWidgetProvider {

	private static final String TAG = "Organize.WidgetBlue";
	
	/**
	 * The system passes the ids due for refresh, and each is rebuilt independently, so an empty
	 * array does nothing.
	 */
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		final int N = appWidgetIds.length;
		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i];
			updateAppWidget(context, appWidgetManager, appWidgetId);
		}
	}
 
	/**
	 * Static and reading only its arguments, so calling it again for the same id yields identical
	 * views.
	 */
	static void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId) {
		
		
		Log.d(TAG, "updateAppWidget appWidgetId="+appWidgetId);
		
        // Button Settings 
        Intent it_settings = new Intent(context, AcSettings.class);
        // Every button passes the same SETTINGS_COLOR value, COLOR_BLUE.
        it_settings.putExtra(Values.EXTRA_SETTINGS_COLOR, Values.COLOR_BLUE);
        // Every button uses request code 0 and flags 0; the PendingIntents stay distinct because
        // Intent matching compares the target component, which differs per button, while extras
        // are ignored in that comparison.
        PendingIntent pend_settings = PendingIntent.getActivity(context, 0, it_settings, 0);
	        
        // Button Alarm 
        Intent it_alarm = new Intent(context, AcSquareLuncher01.class);
        it_alarm.putExtra(Values.EXTRA_SETTINGS_COLOR, Values.COLOR_BLUE);
        PendingIntent pend_alarm = PendingIntent.getActivity(context, 0, it_alarm, 0);
    
        // Button Calculator 
        Intent it_calculator = new Intent(context, AcSquareLuncher02.class);
        it_calculator.putExtra(Values.EXTRA_SETTINGS_COLOR, Values.COLOR_BLUE);
        PendingIntent pend_calculator = PendingIntent.getActivity(context, 0, it_calculator, 0);
        
        // Button Calendar 
        Intent it_calendar = new Intent(context, AcSquareLuncher03.class);
        it_calendar.putExtra(Values.EXTRA_SETTINGS_COLOR, Values.COLOR_BLUE);
        PendingIntent pend_calendar = PendingIntent.getActivity(context, 0, it_calendar, 0);
	        
        // Button Weather 
        Intent it_weather = new Intent(context, AcSquareLuncher04.class);
        it_weather.putExtra(Values.EXTRA_SETTINGS_COLOR, Values.COLOR_BLUE);
        PendingIntent pend_weather = PendingIntent.getActivity(context, 0, it_weather, 0);
	        
        // Button Browser 
        Intent it_browser = new Intent(context, AcSquareLuncher05.class);
        it_browser.putExtra(Values.EXTRA_SETTINGS_COLOR, Values.COLOR_BLUE);
        PendingIntent pend_browser = PendingIntent.getActivity(context, 0, it_browser, 0);
		        
        // Button Market 
        Intent it_market = new Intent(context, AcSquareLuncher06.class);
        it_market.putExtra(Values.EXTRA_SETTINGS_COLOR, Values.COLOR_BLUE);
        PendingIntent pend_market = PendingIntent.getActivity(context, 0, it_market, 0);
		        		        	    
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.widget_blue);
		
		// Buttons map to launchers in order: alarm to AcSquareLuncher01 through market to
		// AcSquareLuncher06.
		views.setOnClickPendingIntent(R.id.tv_widget_settings, pend_settings);
		views.setOnClickPendingIntent(R.id.tv_widget_alarm, pend_alarm);
		views.setOnClickPendingIntent(R.id.tv_widget_calculator, pend_calculator);
		views.setOnClickPendingIntent(R.id.tv_widget_calendar, pend_calendar);
		views.setOnClickPendingIntent(R.id.tv_widget_weather, pend_weather);
		views.setOnClickPendingIntent(R.id.tv_widget_browser, pend_browser);
		views.setOnClickPendingIntent(R.id.tv_widget_market, pend_market);
		
		// Replaces this widget's whole displayed content with these views; nothing above takes
		// effect until this call.
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}
}
