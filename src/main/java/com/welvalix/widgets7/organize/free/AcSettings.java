/*
 * Drives a titleless settings screen for one widget whose ID comes from the launching intent. Its
 * rows open other activities, links or a share chooser. The Done row checks that all six launcher
 * slot packages are stored, then updates the widget through WidgetBlue and returns RESULT_OK with
 * that ID. An ad object receives the resume, pause and finish events. A result for the
 * REQUEST_EULA_ACCEPT request either closes the screen or runs the app, rating and news checks and
 * loads ads. Every finish, whether from Done, the back-key dialog or a cancelled result, also
 * clears the list held by Fast.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.adloader.Ad;
import com.welvalix.widgets7.organize.free.anim.AnimateComponents;
import com.welvalix.widgets7.organize.free.fast.Fast;
import com.welvalix.widgets7.organize.free.interfaces.IComponentsInitialize;
import com.welvalix.widgets7.organize.free.interfaces.IShare;
import com.welvalix.widgets7.organize.free.interfaces.IWidgetUpdate;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;
import com.welvalix.widgets7.organize.free.values.Values;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Main settings for widget
 */
public class AcSettings extends Activity implements IComponentsInitialize,
		IShare, IWidgetUpdate, View.OnClickListener {

	private Button mButtonFacebook;
	private TextView mTextAlarm;
	private TextView mTextCalculator;
	private TextView mTextCalendar;
	private TextView mTextWeather;
	private TextView mTextBrowser;
	private TextView mTextMarket;
	private TextView mTextFullHome;
	private TextView mTextFullMedia;
	private TextView mTextFullOrganizer;
	private TextView mTextDone;
	private TextView mTextTwitter;
	private TextView mTextNewspaper;
	private TextView mTextApplications;
	private TextView mTextShare;
	private TextView mTextWeb;
	private TextView mTextAbout;

	/**
	 * Stays INVALID_APPWIDGET_ID when the launching intent has no extras or no widget ID, and
	 * refreshWidget then passes that value on.
	 */
	private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	/**
	 * Built during field initialization with this activity; onResume, onPause and finish forward
	 * lifecycle events to it.
	 */
	private StartAppAd mStartAppAd = new StartAppAd(this);

	@Override
	public void onResume() {
		super.onResume();

		mStartAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

		mStartAppAd.onPause();
	}

	/**
	 * Key under which the tapped row's label is handed to Values.startActivityExtra.
	 */
	public static final String EXTRA_HEADER = "header_extra";

	/**
	 * Appended to the external storage root; together with NOTE_NAME it gives the path of the
	 * image written by saveAdvertiseToFile.
	 */
	private static final String FOLDER = "/AppShare/";
	private static final String NOTE_NAME = "7_widgets_organizer_free.jpg";

	/**
	 * onCreate() - first load
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.settings_menu);

		initComponents();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the REQUEST_EULA_ACCEPT result is handled; results for any other request code are
		// ignored.
		switch (requestCode) {
		case Extras.REQUEST_EULA_ACCEPT: {
			// A cancelled result closes the screen through the overridden finish, so the ad hook
			// and the list clearing still run. The checks and ad loading below happen only on
			// RESULT_OK.
			if (resultCode == Activity.RESULT_CANCELED)
				finish();
			else if (resultCode == Activity.RESULT_OK) {
				XMLSettings.checkMyApps(AcSettings.this);
				XMLSettings.checkRating(AcSettings.this);
				XMLSettings.checkNews(AcSettings.this);

				new Ad().loadAds(AcSettings.this);
			}
			break;
		}
		}
	}

	/**
	 * Ask for confirmation before leaving on the back key
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key-down is consumed by returning true after the dialog is shown, so the screen
		// stays open until the yes button calls finish. The no button only dismisses the dialog.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.dialog_exit_title);
				builder.setMessage(R.string.dialog_exit_text);
				builder.setPositiveButton(R.string.dialog_exit_button_yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								finish();
							}
						});

				builder.setNegativeButton(R.string.dialog_exit_button_no,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});

				builder.show();

				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void initComponents() {
		mButtonFacebook = (Button) findViewById(R.id.b_facebook);

		mTextAlarm = (TextView) findViewById(R.id.tv_settings_alarm);
		mTextCalculator = (TextView) findViewById(R.id.tv_settings_calculator);
		mTextCalendar = (TextView) findViewById(R.id.tv_settings_calendar);
		mTextWeather = (TextView) findViewById(R.id.tv_settings_weather);
		mTextBrowser = (TextView) findViewById(R.id.tv_settings_browser);
		mTextMarket = (TextView) findViewById(R.id.tv_settings_market);
		mTextFullHome = (TextView) findViewById(R.id.tv_settings_7_home_plus);
		mTextFullMedia = (TextView) findViewById(R.id.tv_settings_7_media_plus);
		mTextFullOrganizer = (TextView) findViewById(R.id.tv_settings_7_organizer_plus);
		mTextDone = (TextView) findViewById(R.id.tv_settings_done);
		mTextTwitter = (TextView) findViewById(R.id.tv_settings_twitter);
		mTextNewspaper = (TextView) findViewById(R.id.tv_settings_newspaper);
		mTextApplications = (TextView) findViewById(R.id.tv_settings_applications);
		mTextShare = (TextView) findViewById(R.id.tv_settings_share);
		mTextWeb = (TextView) findViewById(R.id.tv_settings_web);
		mTextAbout = (TextView) findViewById(R.id.tv_settings_about);

		// Set Click listener
		mButtonFacebook.setOnClickListener(this);
		mTextAlarm.setOnClickListener(this);
		mTextCalculator.setOnClickListener(this);
		mTextCalendar.setOnClickListener(this);
		mTextWeather.setOnClickListener(this);
		mTextBrowser.setOnClickListener(this);
		mTextMarket.setOnClickListener(this);
		mTextFullHome.setOnClickListener(this);
		mTextFullMedia.setOnClickListener(this);
		mTextFullOrganizer.setOnClickListener(this);
		mTextDone.setOnClickListener(this);
		mTextTwitter.setOnClickListener(this);
		mTextNewspaper.setOnClickListener(this);
		mTextShare.setOnClickListener(this);
		mTextApplications.setOnClickListener(this);
		mTextWeb.setOnClickListener(this);
		mTextAbout.setOnClickListener(this);

		// Reads the widget ID here so it is set before any Done tap reaches refreshWidget.
		getWidgetID();

		XMLSettings.checkEULA(AcSettings.this);
	}

	@Override
	public void getWidgetID() {
		// Find the widget id from the intent.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}
	}

	@Override
	public void refreshWidget() {
		// Each of the six launcher slots stores a package name under its own preference key, the
		// same keys AcSquareLuncher01 to AcSquareLuncher06 pass to checkLuncher.
		String pack01 = XMLSettings.readPreferences(AcSettings.this,
				AcApplicationLunchers.PUT_SQUARE_01_PACKAGE);
		String pack02 = XMLSettings.readPreferences(AcSettings.this,
				AcApplicationLunchers.PUT_SQUARE_02_PACKAGE);
		String pack03 = XMLSettings.readPreferences(AcSettings.this,
				AcApplicationLunchers.PUT_SQUARE_03_PACKAGE);
		String pack04 = XMLSettings.readPreferences(AcSettings.this,
				AcApplicationLunchers.PUT_SQUARE_04_PACKAGE);
		String pack05 = XMLSettings.readPreferences(AcSettings.this,
				AcApplicationLunchers.PUT_SQUARE_05_PACKAGE);
		String pack06 = XMLSettings.readPreferences(AcSettings.this,
				AcApplicationLunchers.PUT_SQUARE_06_PACKAGE);

		// The widget is updated only when all six are non-empty. For example, if only slot 04 is
		// still empty, the error toast is shown and the screen stays open.
		if (!pack01.equals("") && !pack02.equals("") && !pack03.equals("")
				&& !pack04.equals("") && !pack05.equals("")
				&& !pack06.equals("")) {
			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(AcSettings.this);
			// Update widget layout
			WidgetBlue.updateAppWidget(AcSettings.this, appWidgetManager,
					mAppWidgetId);

			// Return result AppWidget
			Intent resultValue = new Intent();
			// The result carries the same ID read in getWidgetID, paired with RESULT_OK, before
			// the screen closes.
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					mAppWidgetId);
			setResult(RESULT_OK, resultValue);
			finish();
		} else {
			Toast.makeText(AcSettings.this, R.string.message_error_app,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void finish() {
		// Every close of this screen passes through here, so the ad's back-press hook runs and the
		// list returned by Fast.getInstance() is emptied before the activity finishes. The next
		// user of that list starts from empty.
		mStartAppAd.onBackPressed();

		Fast.getInstance().getListFastItems().clear();
		super.finish();
	}

	@Override
	public void onClick(View v) {
		// Clicks are matched by view identity against the fields set in initComponents. The
		// Facebook button opens its page without the animation that the rows run first.
		if (v == mButtonFacebook) {
			Values.webSite(AcSettings.this,
					"http://m.facebook.com/examplepage");
		} else if (v == mTextAlarm) {
			AnimateComponents.animate(AcSettings.this, mTextAlarm);
			// The six app rows from alarm to market differ only in the label string they pass
			// under EXTRA_HEADER.
			Values.startActivityExtra(AcSettings.this, EXTRA_HEADER,
					getString(R.string.app_alarm));
		} else if (v == mTextCalculator) {
			AnimateComponents.animate(AcSettings.this, mTextCalculator);
			Values.startActivityExtra(AcSettings.this, EXTRA_HEADER,
					getString(R.string.app_calculator));
		} else if (v == mTextCalendar) {
			AnimateComponents.animate(AcSettings.this, mTextCalendar);
			Values.startActivityExtra(AcSettings.this, EXTRA_HEADER,
					getString(R.string.app_calendar));
		} else if (v == mTextWeather) {
			AnimateComponents.animate(AcSettings.this, mTextWeather);
			Values.startActivityExtra(AcSettings.this, EXTRA_HEADER,
					getString(R.string.app_weather));
		} else if (v == mTextBrowser) {
			AnimateComponents.animate(AcSettings.this, mTextBrowser);
			Values.startActivityExtra(AcSettings.this, EXTRA_HEADER,
					getString(R.string.app_browser));
		} else if (v == mTextMarket) {
			AnimateComponents.animate(AcSettings.this, mTextMarket);
			Values.startActivityExtra(AcSettings.this, EXTRA_HEADER,
					getString(R.string.app_market));
		} else if (v == mTextFullHome) {
			AnimateComponents.animate(AcSettings.this, mTextFullHome);
			Intent iMain = new Intent(AcSettings.this,
					AcFullVersionHome.class);
			startActivity(iMain);
		} else if (v == mTextFullMedia) {
			AnimateComponents.animate(AcSettings.this, mTextFullMedia);
			Intent iMain = new Intent(AcSettings.this,
					AcFullVersionMedia.class);
			startActivity(iMain);
		} else if (v == mTextFullOrganizer) {
			AnimateComponents.animate(AcSettings.this, mTextFullOrganizer);
			Intent iMain = new Intent(AcSettings.this,
					AcFullVersionOrganizer.class);
			startActivity(iMain);
		} else if (v == mTextDone) {
			AnimateComponents.animate(AcSettings.this, mTextDone);
			// May close the screen, depending on the slot check in refreshWidget.
			refreshWidget();
		} else if (v == mTextTwitter) {
			AnimateComponents.animate(AcSettings.this, mTextTwitter);
			Values.webSite(AcSettings.this, "http://mobile.twitter.com/exampleuser");
		} else if (v == mTextNewspaper) {
			AnimateComponents.animate(AcSettings.this, mTextNewspaper);
			Intent iMain = new Intent(AcSettings.this,
					AcNewspaper.class);
			startActivity(iMain);
		} else if (v == mTextShare) {
			AnimateComponents.animate(AcSettings.this, mTextShare);
			share();
		} else if (v == mTextApplications) {
			AnimateComponents.animate(AcSettings.this, mTextApplications);
			// Two actions run in order: a search for Values.MORE_APPS, then AcMyAppsFragment is
			// started with EXTRA_DONT_SHOW_MY_APPS set to false.
			Values.applicationSearch(AcSettings.this, Values.MORE_APPS);
			
			Intent iMyApps = new Intent(AcSettings.this, AcMyAppsFragment.class);
			iMyApps.putExtra(Extras.EXTRA_DONT_SHOW_MY_APPS, false);

			startActivity(iMyApps);
		} else if (v == mTextWeb) {
			AnimateComponents.animate(AcSettings.this, mTextWeb);
			Values.webSite(AcSettings.this, "http://www.developer.example");
		} else if (v == mTextAbout) {
			AnimateComponents.animate(AcSettings.this, mTextAbout);
			Intent iAbout = new Intent(AcSettings.this, AcAbout.class);
			startActivity(iAbout);
		}
	}

	/**
	 * The drawable is written as a JPEG at quality 100. The result of mkdirs is ignored, so an
	 * existing folder is fine. On an I/O error a stack trace is printed, the stream is closed and
	 * null is returned.
	 */
	@Override
	public File saveAdvertiseToFile() {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.widgets7_organize_plus);
		// The folder path is the external storage root with FOLDER appended, so the folder name
		// sits between two separators.
		File path = new File(Environment.getExternalStorageDirectory()
				.toString() + FOLDER);
		path.mkdirs();
		// Opening a FileOutputStream on this path replaces any earlier image of the same name on
		// each share.
		File file = new File(path, NOTE_NAME);
		OutputStream os = null;
		try {
			os = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
			os.flush();
			os.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Here the stream constructor failed, so os is still null and there is nothing to
			// close.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			try {
				// os is non-null in this branch, since only flush or close can raise this
				// IOException, and both run after the stream is opened.
				os.close();
			} catch (IOException closed) {
				// nothing more to release
			}
			return null;
		}
		return file;
	}

	@Override
	public void share() {
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
		share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_descr));
		share.setType("image/*");
		
		// The image is written before the chooser opens. If writing fails, the method stops with a
		// toast instead of sending an intent without a stream.
		File shareFile = saveAdvertiseToFile();
		if (shareFile == null) {
			Toast.makeText(AcSettings.this, getString(R.string.share_err),
					Toast.LENGTH_SHORT).show();
			return;
		}
		Uri shareURI = Uri.fromFile(shareFile);
		share.putExtra(Intent.EXTRA_STREAM, shareURI);
		// Any exception from starting the chooser, not only a missing handler, ends in the same
		// error toast as a failed write.
		try {
			startActivity(Intent.createChooser(share,
					getString(R.string.share_on)));
		} catch (Exception e) {
			Toast.makeText(AcSettings.this, getString(R.string.share_err),
					Toast.LENGTH_SHORT).show();
		}
	}
}
