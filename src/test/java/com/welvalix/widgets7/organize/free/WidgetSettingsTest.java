/*
 * Exercises the home-screen widget and its settings screen under Robolectric. It covers the
 * widget's buttons, the Done row that pushes the six chosen squares to the widget, and the EULA
 * handshake that AcSettings and AcHelp run through startActivityForResult. It also covers the
 * back-key dialog, sharing and the link rows. It holds the helpers PromoScreensTest imports: start
 * builds and sets up an activity, startedScreens drains the record of launched intents into start
 * order, and idleUntil polls the main looper. Most tests store the EULA flag first so that
 * settings opens straight into its own screen.
 */
package com.welvalix.widgets7.organize.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.welvalix.widgets7.organize.free.fast.Fast;
import com.welvalix.widgets7.organize.free.objects.App;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {

	private final Application mApp = RuntimeEnvironment.getApplication();

	/**
	 * Runs the activity through create, start, resume and visible in one setup call and returns
	 * the instance. Activities built this way never pass through startActivity, so they are never
	 * among the started screens.
	 */
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * The screens started since the last call, in the order they were started.
	 */
	static List<String> startedScreens() {
		LinkedList<String> screens = new LinkedList<String>();
		// getNextStartedActivity removes and returns the most recently started intent, so reading
		// until null empties the record newest first. addFirst turns that back into start order:
		// if A then B were started, they come out as B, A and end up as [A, B].
		for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); next != null;
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
			// Screens in the app's package read as their short name with a leading dot, and
			// address-only intents read as their data string.
			screens.addFirst(next.getComponent() != null ? next.getComponent().getShortClassName() : next.getDataString());
		}
		return screens;
	}

	/**
	 * Runs the main looper until the condition holds, for the given milliseconds at the most.
	 */
	static boolean idleUntil(BooleanSupplier condition, int millis) throws InterruptedException {
		// Polls in 20 ms steps. With millis 50 the looper runs at waited 0, 20 and 40, three times
		// with about 60 ms of sleep, before false is returned. With millis of zero or less, false
		// comes back without running the looper.
		for (int waited = 0; waited < millis; waited += 20) {
			shadowOf(Looper.getMainLooper()).idle();
			// The condition is checked right after idling, so a result set by a posted task is
			// seen before the next sleep.
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/**
	 * Puts the widget id in AppWidgetManager's standard extra; the Done test reads that same id
	 * back from the result.
	 */
	private AcSettings settings(int widgetId) {
		return start(AcSettings.class, new Intent(mApp, AcSettings.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
	}

	private void setSquares(int count) {
		for (int i = 1; i <= count; i++) {
			// Stores a class for squares 1 to count. Count 6 fills square_01_class to
			// square_06_class; the 0 is fixed text, so a tenth square would be keyed
			// square_010_class.
			XMLSettings.savePreferences(mApp, "square_0" + i + "_class", "com.example.app" + i);
		}
	}

	@Test
	public void theWidgetsButtonsOpenSettingsAndTheSixSquares() {
		AppWidgetManager manager = AppWidgetManager.getInstance(mApp);
		// The shadow creates a widget for this provider and layout and inflates its view, so the
		// buttons' click intents can be fired directly.
		View widget = shadowOf(manager).getViewFor(
				shadowOf(manager).createWidget(WidgetBlue.class, R.layout.widget_blue));
		// The two arrays pair up by index: button i must launch screens[i], so both must keep the
		// same length and order. For example, tv_widget_weather at index 4 must launch
		// AcSquareLuncher04.
		int[] buttons = { R.id.tv_widget_settings, R.id.tv_widget_alarm, R.id.tv_widget_calculator,
				R.id.tv_widget_calendar, R.id.tv_widget_weather, R.id.tv_widget_browser,
				R.id.tv_widget_market };
		Class<?>[] screens = { AcSettings.class, AcSquareLuncher01.class, AcSquareLuncher02.class,
				AcSquareLuncher03.class, AcSquareLuncher04.class, AcSquareLuncher05.class,
				AcSquareLuncher06.class };

		for (int i = 0; i < buttons.length; i++) {
			widget.findViewById(buttons[i]).performClick();
			// Each launch is read right after its click, so it belongs to that button alone.
			Intent next = shadowOf(mApp).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void doneWithAllSquaresSetUpdatesTheWidgetAndReturnsItsId() {
		XMLSettings.savePreferences(mApp, Extras.EXTRA_EULA_SHOW, true);
		AppWidgetManager manager = AppWidgetManager.getInstance(mApp);
		// Otherwise the shadow reapplies updates to the view it already has, and assertNotSame
		// below could not show that Done updated the widget.
		shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
		int widgetId = shadowOf(manager).createWidget(WidgetBlue.class, R.layout.widget_blue);
		View before = shadowOf(manager).getViewFor(widgetId);
		// All six squares are set, so Done passes its check.
		setSquares(6);

		AcSettings settings = settings(widgetId);
		settings.findViewById(R.id.tv_settings_done).performClick();

		// A new view object means the widget was updated for this id.
		assertNotSame(before, shadowOf(manager).getViewFor(widgetId));
		assertTrue(settings.isFinishing());
		ShadowActivity shadow = shadowOf(settings);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		// Done returns the same widget id in its result; -1 only stands for a missing extra.
		assertEquals(widgetId, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
	}

	@Test
	public void doneWithASquareUnsetShowsTheErrorAndStays() {
		XMLSettings.savePreferences(mApp, Extras.EXTRA_EULA_SHOW, true);
		// Leaving square six unset is enough for Done to refuse with the error toast and keep
		// settings open.
		setSquares(5);

		AcSettings settings = settings(7);
		settings.findViewById(R.id.tv_settings_done).performClick();

		assertEquals(mApp.getString(R.string.message_error_app), ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());
	}

	@Test
	public void acceptingTheEulaLetsSettingsRunItsChecksAndLoadAds() {
		// No EULA flag is stored, so starting settings requests AcEULA for a result with request
		// code 99.
		AcSettings settings = settings(7);
		ShadowActivity.IntentForResult eula = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(AcEULA.class.getName(), eula.intent.getComponent().getClassName());
		assertEquals(99, eula.requestCode);

		AcEULA screen = start(AcEULA.class, eula.intent);
		// Back is ignored on the EULA screen; only its buttons close it.
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.b_eula_accept).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(XMLSettings.readPreferencesBool(mApp, Extras.EXTRA_EULA_SHOW));

		// Drains the launches recorded so far, so the list below holds only what the EULA result
		// sets off.
		startedScreens();
		// Delivering RESULT_OK launches rate-me and then the organizer promo, in that order, and
		// stores a non-empty ad date.
		shadowOf(settings).receiveResult(eula.intent, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList(".AcRateMeWith5Stars", ".AcFullVersionOrganizer"), startedScreens());
		assertFalse(XMLSettings.readPreferences(mApp, Extras.AD_LAST_SAVED_DATE).isEmpty());
	}

	@Test
	public void decliningTheEulaClosesHelp() {
		AcHelp help = start(AcHelp.class, new Intent(mApp, AcHelp.class));
		ShadowActivity.IntentForResult eula = shadowOf(help).getNextStartedActivityForResult();
		AcEULA screen = start(AcEULA.class, eula.intent);

		// Declining answers RESULT_CANCELED and leaves the flag unset. When help receives that
		// result, it finishes.
		screen.findViewById(R.id.b_eula_decline).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertFalse(XMLSettings.readPreferencesBool(mApp, Extras.EXTRA_EULA_SHOW));

		shadowOf(help).receiveResult(eula.intent, Activity.RESULT_CANCELED, null);
		assertTrue(help.isFinishing());
	}

	@Test
	public void helpsHeaderClosesIt() {
		XMLSettings.savePreferences(mApp, Extras.EXTRA_EULA_SHOW, true);
		AcHelp help = start(AcHelp.class, new Intent(mApp, AcHelp.class));

		help.findViewById(R.id.tv_help_header).performClick();

		assertTrue(help.isFinishing());
	}

	@Test
	public void backAsksAndOnlyYesLeavesAndClearsTheCache() {
		XMLSettings.savePreferences(mApp, Extras.EXTRA_EULA_SHOW, true);
		// Fast is a singleton whose item list outlives the screen. One item is added so that the
		// clearing on the positive button can be seen.
		Fast.getInstance().getListFastItems().add(new App());
		AcSettings settings = settings(7);

		// Back through onKeyDown shows a confirm dialog instead of leaving.
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The negative button dismisses the dialog and the screen stays open.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(settings.isFinishing());

		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The positive button finishes settings and empties Fast's list.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.isFinishing());
		assertTrue(Fast.getInstance().getListFastItems().isEmpty());
	}

	@Test
	public void shareWritesThePictureAndOffersItOrSaysNoneCanShare() {
		XMLSettings.savePreferences(mApp, Extras.EXTRA_EULA_SHOW, true);
		AcSettings settings = settings(7);

		settings.findViewById(R.id.tv_settings_share).performClick();

		// The share click writes the picture under external storage before offering it, and a
		// non-empty file is the check.
		File picture = new File(Environment.getExternalStorageDirectory(), "AppShare/7_widgets_organizer_free.jpg");
		assertTrue(picture.length() > 0);
		// The chooser wraps an ACTION_SEND intent carrying the subject, the text and the file's
		// URI as its stream.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(mApp.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(mApp.getString(R.string.share_descr), share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(picture), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// With unresolvable intents now throwing, nothing can take the chooser, and settings shows
		// share_err instead.
		shadowOf(mApp).checkActivities(true);
		settings.findViewById(R.id.tv_settings_share).performClick();
		assertEquals(mApp.getString(R.string.share_err), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theLinksOpenTheirAddressesAndApplicationsOpensTheStoreAndMyApps() {
		XMLSettings.savePreferences(mApp, Extras.EXTRA_EULA_SHOW, true);
		AcSettings settings = settings(7);
		int[] rows = { R.id.b_facebook, R.id.tv_settings_twitter, R.id.tv_settings_web, R.id.tv_settings_applications };
		for (int row : rows) {
			settings.findViewById(row).performClick();
		}

		// Four clicks give five launches, in click order. The three web links come first, then the
		// applications row opens a store publisher search followed by AcMyAppsFragment.
		assertEquals(Arrays.asList("http://m.facebook.com/examplepage", "http://mobile.twitter.com/exampleuser",
				"http://www.developer.example", "market://search?q=pub:\"Example%20Developer\"",
				".AcMyAppsFragment"), startedScreens());
	}

	@Test
	public void aboutShowsTheAboutScreen() {
		XMLSettings.savePreferences(mApp, Extras.EXTRA_EULA_SHOW, true);
		AcSettings settings = settings(7);

		settings.findViewById(R.id.tv_settings_about).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(AcAbout.class.getName(), next.getComponent().getClassName());

		AcAbout about = start(AcAbout.class, next);
		ArrayList<View> shown = new ArrayList<View>();
		// findViewsWithText matches views whose text contains the string, ignoring case, and the
		// about screen must show exactly one.
		about.getWindow().getDecorView().findViewsWithText(shown,
				mApp.getString(R.string.about_program), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, shown.size());
	}
}
