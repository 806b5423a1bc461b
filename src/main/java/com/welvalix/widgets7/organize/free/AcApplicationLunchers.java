/*
 * Lists the device's launchable apps and saves the one the user taps as the target of one of six
 * slots, chosen by the header text passed in the intent. Rows are maps held in mListItems, which
 * the SimpleAdapter wraps directly. addItem is the only writer to that list and always adds on the
 * main thread. While the shared Fast list is empty, a worker thread runs run() behind a progress
 * dialog, and mHandler then fills that list. Once it is filled, later opens build their rows from
 * it at once. initList must run before either load, since addItem notifies mAdapter.
 */
package com.welvalix.widgets7.organize.free;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.convertor.PictureConvertor;
import com.welvalix.widgets7.organize.free.fast.Fast;
import com.welvalix.widgets7.organize.free.heplers.ListViewBinder;
import com.welvalix.widgets7.organize.free.heplers.LuncherApplications;
import com.welvalix.widgets7.organize.free.interfaces.IApplicationItem;
import com.welvalix.widgets7.organize.free.interfaces.IComponentsInitialize;
import com.welvalix.widgets7.organize.free.interfaces.IListInitialize;
import com.welvalix.widgets7.organize.free.objects.App;
import com.welvalix.widgets7.organize.free.options.XMLSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcApplicationLunchers extends ListActivity implements
		IApplicationItem, IComponentsInitialize, IListInitialize,
		View.OnClickListener, Runnable {

	// Insert applications, name, package, activity
	public static final String PUT_SQUARE_01_ACTIVITY = "square_01_activity";
	/**
	 * Preference keys come in pairs for each slot, one for the chosen app's package and one for
	 * its activity. onListItemClick writes both keys for slot 01 when the header matches
	 * app_alarm, and slots 02 to 06 follow the same pattern for the other five headers.
	 */
	public static final String PUT_SQUARE_01_PACKAGE = "square_01_class";

	public static final String PUT_SQUARE_02_ACTIVITY = "square_02_activity";
	public static final String PUT_SQUARE_02_PACKAGE = "square_02_class";

	public static final String PUT_SQUARE_03_ACTIVITY = "square_03_activity";
	public static final String PUT_SQUARE_03_PACKAGE = "square_03_class";

	public static final String PUT_SQUARE_04_ACTIVITY = "square_04_activity";
	public static final String PUT_SQUARE_04_PACKAGE = "square_04_class";

	public static final String PUT_SQUARE_05_ACTIVITY = "square_05_activity";
	public static final String PUT_SQUARE_05_PACKAGE = "square_05_class";

	public static final String PUT_SQUARE_06_ACTIVITY = "square_06_activity";
	public static final String PUT_SQUARE_06_PACKAGE = "square_06_class";

	/**
	 * Keys inside each row map: initList binds ICON and NAME to the row views, while PACKAGE and
	 * ACTIVITY are only read back when a row is tapped.
	 */
	private static final String ICON = "ICON";
	private static final String NAME = "NAME";
	private static final String PACKAGE = "PACKAGE";
	private static final String ACTIVITY = "ACTIVITY";

	// Components
	private ImageView mImageBack;
	/**
	 * Created only by addSlow and dismissed by mHandler; the fast path never shows it.
	 */
	private ProgressDialog mProgressDialog;

	// List
	private List<Map<String, Object>> mListItems = new ArrayList<Map<String, Object>>();
	/**
	 * mHandler puts a finished load's apps into this list on the main thread, whole. When it is
	 * non-empty at creation, onCreate takes addFast and skips the background load.
	 */
	private List<App> mListFastItems = Fast.getInstance().getListFastItems();
	/**
	 * Keeps a reference to mListItems rather than a copy, so rows added to that list appear after
	 * notifyDataSetChanged.
	 */
	private SimpleAdapter mAdapter;
	
	// Header
	private StringBuilder mBuilderHeader = new StringBuilder();
	/**
	 * Starts empty so that a screen opened without extras reaches the not-set toast in
	 * onListItemClick and saves nothing.
	 */
	private String mHeader = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.application_lunchers);

		// initList has to run before addSlow or addFast, because both end in addItem, which calls
		// notifyDataSetChanged on mAdapter.
		initComponents();
		initList();

		// An empty shared list means no full load has finished yet, so apps are loaded in the
		// background; otherwise the stored copies are shown without a dialog.
		if (this.mListFastItems.isEmpty()) {
			addSlow();
		} else {
			addFast();
		}

	}

	@Override
	public void addItem(Bitmap icon, String name, String appPackage,
		String appActivity) {
		final Map<String, Object> map = new HashMap<String, Object>();
		map.put(ICON, icon);
		map.put(NAME, name);
		map.put(PACKAGE, appPackage);
		map.put(ACTIVITY, appActivity);
		// This is also called from run() on the worker thread, so the row is added on the main
		// thread and the list is told at once: a layout pass never meets rows it was not told of.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AcApplicationLunchers.this.mListItems.add(map);
				AcApplicationLunchers.this.mAdapter.notifyDataSetChanged();
			}
		});
	}

	/* Init Components */

	@Override
	public void initComponents() {
		this.mImageBack = (ImageView) findViewById(R.id.iv_applications_back);
		this.mImageBack.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			this.mHeader = extras.getString(AcSettings.EXTRA_HEADER);
			this.mBuilderHeader.setLength(0);
		}

	}

	@Override
	public void initList() {

		String[] from = new String[] { ICON, NAME };

		int[] to = new int[] { R.id.iv_luncher_icon, R.id.tv_luncher_name };

		// from and to are matched by index: ICON goes to the icon view and NAME to the name view.
		this.mAdapter = new SimpleAdapter(this, this.mListItems,
				R.layout.application_luncher_item, from, to);

		// SimpleAdapter's own image binding takes only resource ids or strings, and the ICON value
		// here is a Bitmap, so a ViewBinder is set to be asked first.
		this.mAdapter.setViewBinder(new ListViewBinder());
		getListView().setAdapter(this.mAdapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Rows are read by list position, which matches mListItems because the adapter shows that
		// list in order.
		String name = (String) this.mListItems.get(position).get(NAME);

		// The header picks the slot. An empty header only shows a toast. A header equal to one of
		// six localized app names saves the row under that slot's two keys, and any other header
		// saves nothing. For example, a header equal to app_calendar writes the row's package
		// under square_03_class and its activity under square_03_activity.
		if (this.mHeader.equals("")) {

			Toast.makeText(this, getString(R.string.lunchers_default_app_not_set),
					Toast.LENGTH_LONG).show();

		} else if (this.mHeader.equals(getString(R.string.app_alarm))) {

			XMLSettings.savePreferences(
					this,
					AcApplicationLunchers.PUT_SQUARE_01_PACKAGE,
					String.valueOf(this.mListItems.get(position).get(PACKAGE)));
			
			XMLSettings.savePreferences(
					this,
					PUT_SQUARE_01_ACTIVITY,
					String.valueOf(this.mListItems.get(position).get(ACTIVITY)));
			
			Toast.makeText(
					this,
					getString(R.string.lunchers_app).concat(name)
							.concat(getString(R.string.lunchers_app_set)),
					Toast.LENGTH_LONG).show();


		} else if (this.mHeader.equals(getString(R.string.app_calculator))) {

			XMLSettings.savePreferences(
					this,
					AcApplicationLunchers.PUT_SQUARE_02_PACKAGE,
					String.valueOf(this.mListItems.get(position).get(PACKAGE)));
			
			XMLSettings.savePreferences(
					this,
					PUT_SQUARE_02_ACTIVITY,
					String.valueOf(this.mListItems.get(position).get(ACTIVITY)));
			
			Toast.makeText(
					this,
					getString(R.string.lunchers_app).concat(name)
							.concat(getString(R.string.lunchers_app_set)),
					Toast.LENGTH_LONG).show();
			
		} else if (this.mHeader.equals(getString(R.string.app_calendar))) {

			XMLSettings.savePreferences(
					this,
					AcApplicationLunchers.PUT_SQUARE_03_PACKAGE,
					String.valueOf(this.mListItems.get(position).get(PACKAGE)));
			
			XMLSettings.savePreferences(
					this,
					PUT_SQUARE_03_ACTIVITY,
					String.valueOf(this.mListItems.get(position).get(ACTIVITY)));
			
			Toast.makeText(
					this,
					getString(R.string.lunchers_app).concat(name)
							.concat(getString(R.string.lunchers_app_set)),
					Toast.LENGTH_LONG).show();
			
		} else if (this.mHeader.equals(getString(R.string.app_weather))) {

			XMLSettings.savePreferences(
					this,
					AcApplicationLunchers.PUT_SQUARE_04_PACKAGE,
					String.valueOf(this.mListItems.get(position).get(PACKAGE)));
			
			XMLSettings.savePreferences(
					this,
					PUT_SQUARE_04_ACTIVITY,
					String.valueOf(this.mListItems.get(position).get(ACTIVITY)));
			
			Toast.makeText(
					this,
					getString(R.string.lunchers_app).concat(name)
							.concat(getString(R.string.lunchers_app_set)),
					Toast.LENGTH_LONG).show();
			
		} else if (this.mHeader.equals(getString(R.string.app_browser))) {

			XMLSettings.savePreferences(
					this,
					AcApplicationLunchers.PUT_SQUARE_05_PACKAGE,
					String.valueOf(this.mListItems.get(position).get(PACKAGE)));
			
			XMLSettings.savePreferences(
					this,
					PUT_SQUARE_05_ACTIVITY,
					String.valueOf(this.mListItems.get(position).get(ACTIVITY)));
			
			Toast.makeText(
					this,
					getString(R.string.lunchers_app).concat(name)
							.concat(getString(R.string.lunchers_app_set)),
					Toast.LENGTH_LONG).show();
			
		} else if (this.mHeader.equals(getString(R.string.app_market))) {

			XMLSettings.savePreferences(
					this,
					AcApplicationLunchers.PUT_SQUARE_06_PACKAGE,
					String.valueOf(this.mListItems.get(position).get(PACKAGE)));
			
			XMLSettings.savePreferences(
					this,
					PUT_SQUARE_06_ACTIVITY,
					String.valueOf(this.mListItems.get(position).get(ACTIVITY)));
			
			Toast.makeText(
					this,
					getString(R.string.lunchers_app).concat(name)
							.concat(getString(R.string.lunchers_app_set)),
					Toast.LENGTH_LONG).show();
			
		}

		// Every branch ends here, so one tap always closes the screen, whether or not anything was
		// saved.
		finish();

	}

	@Override
	public void run() {
		// Runs on the worker thread started by addSlow. addItem posts each row to the main thread
		// as soon as it is converted, so rows arrive one by one while the dialog is up.
		ArrayList<App> applications = LuncherApplications
				.getApplications(this);
		ArrayList<App> loaded = new ArrayList<App>();

		for (int i = 0; i < applications.size(); i++) {
			Drawable icon = applications.get(i).getIcon();
			String applicationName = applications.get(i).getName();
			String packageName = applications.get(i).getPackage();
			String activity = applications.get(i).getActivity();

			// A copy of each entry goes into mListFastItems once the load is done, so a later open
			// can take the addFast path.
			App app = new App();
			app.setIcon(icon);
			app.setName(applicationName);
			app.setPackage(packageName);
			app.setActivity(activity);

			Bitmap iconBitmap = null;

			// A failed icon conversion still adds the row, with a null icon, so one bad drawable
			// neither drops the app nor stops the loop.
			try {
				iconBitmap = PictureConvertor.drawableToBitmap(this, icon);
			} catch (Exception e) {
				iconBitmap = null;
			}

			addItem(iconBitmap, applicationName, packageName,
				activity);

			// loaded collects one App per row and is sent to mHandler after the loop. The addItem
			// posts and that message pass through the main looper's queue in order, so
			// handleMessage runs only after every row is in the list.
			loaded.add(app);

		}

		// UI updates and the loaded copies are handed to the main thread through mHandler. The
		// message value 0 is not read.
		this.mHandler.sendMessage(this.mHandler.obtainMessage(0, loaded));

	}

	/* Helpers */

	private void addFast() {
		// Runs on the main thread from onCreate. There, runOnUiThread inside addItem runs the add
		// at once, so every row is in place before onCreate returns.
		for (App app : this.mListFastItems) {
			Bitmap icon = PictureConvertor.drawableToBitmap(this,
					app.getIcon());
			String name = app.getName();
			String packageName = app.getPackage();
			String activity = app.getActivity();
			addItem(icon, name, packageName, activity);
		}
	}

	private void addSlow() {
		// The dialog is indeterminate and cannot be cancelled, so it stays up until handleMessage
		// dismisses it after the last row.
		this.mProgressDialog = ProgressDialog.show(this,
				getString(R.string.loading_header),
				getString(R.string.loading_text), true, false);
		new Thread(this).start();

	}

	/* Listener */

	@Override
	public void onClick(View v) {
		// Only the back image is registered with this listener, in initComponents.
		if (v == this.mImageBack) {
			finish();
		}

	}

	/* Handler */

	private Handler mHandler = new Handler() {
		// This handler is created with the activity on the main thread, so handleMessage runs
		// there and may touch the dialog and the adapter.
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// A screen opened during the load met an empty list and loaded too: the last full load
			// is kept, and no screen ever takes the fast path on a part of one.
			AcApplicationLunchers.this.mListFastItems.clear();
			AcApplicationLunchers.this.mListFastItems.addAll((List<App>) msg.obj);
			AcApplicationLunchers.this.mProgressDialog.dismiss();
			AcApplicationLunchers.this.mAdapter.notifyDataSetChanged();
		}
	};

}
