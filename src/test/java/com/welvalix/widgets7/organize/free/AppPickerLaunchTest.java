/*
 * Checks the app picker and the square launchers on Robolectric. Apps are installed into the
 * shadow package manager with a launcher filter, so that the picker's query finds them. The picker
 * loads its list on another thread behind a progress dialog, and Fast keeps the loaded list so
 * that the next open needs no load. The cache is emptied before each test, and rows are found by
 * their shown name rather than by position.
 */
package com.welvalix.widgets7.organize.free;

import static com.welvalix.widgets7.organize.free.WidgetSettingsTest.idleUntil;
import static com.welvalix.widgets7.organize.free.WidgetSettingsTest.start;
import static com.welvalix.widgets7.organize.free.WidgetSettingsTest.startedScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvalix.widgets7.organize.free.fast.Fast;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AppPickerLaunchTest {

	private final Application mApp = RuntimeEnvironment.getApplication();

	@Before
	public void emptyTheCache() {
		// Fast is reached through getInstance and outlives a single test, so a list left from an
		// earlier test would skip the load and the dialog these tests wait for.
		Fast.getInstance().getListFastItems().clear();
	}

	private ActivityInfo installApp(String pack, String label) {
		// The activity is named after the package plus .Main, which is the name the launch tests
		// compare against.
		ComponentName name = new ComponentName(pack, pack + ".Main");
		ActivityInfo info = shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(name);
		// loadLabel returns nonLocalizedLabel, so the row shows this text.
		info.nonLocalizedLabel = label;
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// Without the MAIN and LAUNCHER filter, the activity would not match the picker's query.
		shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(name, filter);
		return info;
	}

	/**
	 * Runs the main looper until the worker thread's load has closed the progress dialog.
	 */
	private static void awaitLoad() throws InterruptedException {
		// The wait is on the latest dialog, so the load must have opened one; an open served from
		// the cache has no new dialog to wait for.
		assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
	}

	private static int rowOf(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row view is built fresh from the adapter; the check then makes sure the row's
			// icon was bound.
			View row = list.getAdapter().getView(i, null, list);
			if (name.equals(((TextView) row.findViewById(R.id.tv_luncher_name)).getText().toString())) {
				assertNotNull(((ImageView) row.findViewById(R.id.iv_luncher_icon)).getDrawable());
				return i;
			}
		}
		throw new AssertionError(name + " is not listed");
	}

	@Test
	public void aPickedAppIsStoredForItsSquareAndTheCacheServesTheNextOpen() throws Exception {
		installApp("com.example.clock", "Clock");
		installApp("com.example.calc", "Calc");
		// The EULA flag is set before settings starts.
		XMLSettings.savePreferences(mApp, Extras.EXTRA_EULA_SHOW, true);
		AcSettings settings = start(AcSettings.class, new Intent(mApp, AcSettings.class));
		// The calculator row starts the picker with its header, which is the text the picker uses
		// to choose square 02.
		settings.findViewById(R.id.tv_settings_calculator).performClick();
		Intent pick = shadowOf(mApp).getNextStartedActivity();
		assertEquals(mApp.getString(R.string.app_calculator), pick.getStringExtra(AcSettings.EXTRA_HEADER));

		AcApplicationLunchers picker = start(AcApplicationLunchers.class, pick);
		// The progress dialog is up before the load ends, and awaitLoad waits for it to close.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		awaitLoad();
		ListView list = picker.getListView();
		// Clock is only checked for being listed; Calc is the row that gets picked.
		rowOf(list, "Clock");
		shadowOf(list).performItemClick(rowOf(list, "Calc"));

		// A pick stores both the package and the activity class for the header's square. It then
		// shows a toast with the app's name between two strings and closes the picker.
		assertEquals("com.example.calc", XMLSettings.readPreferences(mApp, AcApplicationLunchers.PUT_SQUARE_02_PACKAGE));
		assertEquals("com.example.calc.Main", XMLSettings.readPreferences(mApp, AcApplicationLunchers.PUT_SQUARE_02_ACTIVITY));
		assertEquals(mApp.getString(R.string.lunchers_app) + "Calc" + mApp.getString(R.string.lunchers_app_set),
				ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isFinishing());

		Dialog loading = ShadowDialog.getLatestDialog();
		// The second open shows the same latest dialog, so no new progress dialog appeared and the
		// list came from Fast's cache.
		AcApplicationLunchers again = start(AcApplicationLunchers.class, pick);
		assertSame(loading, ShadowDialog.getLatestDialog());
		// A new pick overwrites the earlier one for the same square.
		shadowOf(again.getListView()).performItemClick(rowOf(again.getListView(), "Clock"));
		assertEquals("com.example.clock", XMLSettings.readPreferences(mApp, AcApplicationLunchers.PUT_SQUARE_02_PACKAGE));
	}

	@Test
	public void aPickerRotatedDuringItsLoadListsEveryApp() throws Exception {
		CountDownLatch halfDone = new CountDownLatch(1);
		CountDownLatch goOn = new CountDownLatch(1);
		AtomicInteger drawn = new AtomicInteger();
		// the worker waits at its second drawing of this icon, with one of the two apps loaded
		Drawable icon = new ColorDrawable(Color.BLUE) {
			@Override
			public void draw(Canvas canvas) {
				// Only draws off the main thread are counted. The second such draw is the second
				// app's icon, so the worker blocks with one app loaded.
				if (Looper.myLooper() != Looper.getMainLooper() && drawn.incrementAndGet() == 2) {
					halfDone.countDown();
					try {
						goOn.await();
					} catch (InterruptedException e) {
						throw new IllegalStateException(e);
					}
				}
				super.draw(canvas);
			}
		};
		for (String app : new String[] { "Clock", "Calc" }) {
			// Both apps use icon id 1, which resolves to the same drawable, so draws for either
			// app add to drawn.
			installApp("com.example." + app, app).icon = 1;
			shadowOf(mApp.getPackageManager()).addDrawableResolution("com.example." + app, 1, icon);
		}
		// setup runs the whole lifecycle, which starts the load on its worker thread.
		ActivityController<AcApplicationLunchers> picker = Robolectric.buildActivity(AcApplicationLunchers.class,
				new Intent(mApp, AcApplicationLunchers.class)).setup();
		// Fails if the worker does not reach the second draw within five seconds.
		assertTrue(halfDone.await(5, TimeUnit.SECONDS));

		// The activity is rebuilt while the worker is blocked; once the worker goes on, the new
		// activity must still get the full list.
		picker.recreate();
		goOn.countDown();
		awaitLoad();
		// Both apps must be in the rebuilt activity's list, not only the one loaded before the
		// rebuild.
		rowOf(picker.get().getListView(), "Clock");
		rowOf(picker.get().getListView(), "Calc");
	}

	@Test
	public void withoutAHeaderATapStoresNothingAndTheBackArrowCloses() throws Exception {
		installApp("com.example.calc", "Calc");
		// There is no header extra, so the picker has no square to store into.
		AcApplicationLunchers picker = start(AcApplicationLunchers.class, new Intent(mApp, AcApplicationLunchers.class));
		awaitLoad();

		shadowOf(picker.getListView()).performItemClick(rowOf(picker.getListView(), "Calc"));

		// The tap shows a not-set toast, leaves square 01 empty and still closes the picker.
		assertEquals(mApp.getString(R.string.lunchers_default_app_not_set), ShadowToast.getTextOfLatestToast());
		assertEquals("", XMLSettings.readPreferences(mApp, AcApplicationLunchers.PUT_SQUARE_01_PACKAGE));
		assertTrue(picker.isFinishing());

		AcApplicationLunchers other = start(AcApplicationLunchers.class, new Intent(mApp, AcApplicationLunchers.class));
		// The back arrow alone closes the picker.
		other.findViewById(R.id.iv_applications_back).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void aSquareStartsItsAppOrOpensSettingsOrSaysTheAppIsGone() {
		installApp("com.example.calc", "Calc");
		// checkActivities makes startActivity throw when no installed activity matches the intent,
		// so square 03's stored but never-installed app cannot start.
		shadowOf(mApp).checkActivities(true);
		XMLSettings.savePreferences(mApp, "square_01_class", "com.example.calc");
		XMLSettings.savePreferences(mApp, "square_01_activity", "com.example.calc.Main");
		XMLSettings.savePreferences(mApp, "square_03_class", "com.example.gone");
		XMLSettings.savePreferences(mApp, "square_03_activity", "com.example.gone.Main");

		// Square 01 starts its stored component, finishes, and also runs the daily ad check, which
		// writes the date.
		AcSquareLuncher01 stored = start(AcSquareLuncher01.class, new Intent(mApp, AcSquareLuncher01.class));
		Intent launch = shadowOf(mApp).getNextStartedActivity();
		assertEquals(new ComponentName("com.example.calc", "com.example.calc.Main"), launch.getComponent());
		assertTrue(stored.isFinishing());
		assertFalse(XMLSettings.readPreferences(mApp, Extras.AD_LAST_SAVED_DATE).isEmpty());

		// Square 02 has nothing stored, so it opens settings instead.
		AcSquareLuncher02 none = start(AcSquareLuncher02.class, new Intent(mApp, AcSquareLuncher02.class));
		assertEquals(Arrays.asList(".AcSettings"), startedScreens());
		assertTrue(none.isFinishing());

		// Square 03 stores a package that was never installed, so the missing-app toast shows and
		// the square still finishes.
		AcSquareLuncher03 gone = start(AcSquareLuncher03.class, new Intent(mApp, AcSquareLuncher03.class));
		assertEquals(mApp.getString(R.string.application_missing), ShadowToast.getTextOfLatestToast());
		assertTrue(gone.isFinishing());
	}
}
