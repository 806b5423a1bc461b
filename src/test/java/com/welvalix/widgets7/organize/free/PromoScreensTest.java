/*
 * Drives the app's promo screens (rate-me, the full-version promos opened from settings, the news
 * promo and the paged my-apps list) by clicking their views. For each screen it checks the
 * preference flag stored, the result code returned, whether the screen finishes, and which screens
 * or store addresses it launches. Screens come from the shared start helper and launches from
 * startedScreens, both in WidgetSettingsTest. startedScreens drains the record as it reads, so
 * each assertion only sees launches since the previous read. Several tests end with an XMLSettings
 * check that must then start nothing.
 */
package com.welvalix.widgets7.organize.free;

import static com.welvalix.widgets7.organize.free.WidgetSettingsTest.start;
import static com.welvalix.widgets7.organize.free.WidgetSettingsTest.startedScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvalix.widgets7.organize.free.apps.fragment.AppsValues;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * Robolectric simulates activities, views, preferences and the main looper on the JVM, and records
 * every launch instead of showing it.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoScreensTest {

	/**
	 * A store page for a package is this prefix plus the package name, as the assertions below
	 * build them.
	 */
	private static final String STORE = "http://market.android.com/details?id=";

	private final Application mApp = RuntimeEnvironment.getApplication();

	/**
	 * Sends both halves of a back press. Android only calls onBackPressed on the key-up that
	 * follows a tracked key-down, so one event alone would not reach it.
	 */
	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Marks the EULA as accepted first. Without that flag AcSettings asks for AcEULA as it starts
	 * (see the EULA test in WidgetSettingsTest), and that request would come between a click and
	 * the next started intent read below.
	 */
	private AcSettings settings() {
		XMLSettings.savePreferences(mApp, Extras.EXTRA_EULA_SHOW, true);
		return start(AcSettings.class, new Intent(mApp, AcSettings.class));
	}

	@Test
	public void rateOpensTheStorePageAndDontShowOnlyStoresTheFlag() {
		AcRateMeWith5Stars rate = start(AcRateMeWith5Stars.class, new Intent(mApp, AcRateMeWith5Stars.class));
		// A full back press leaves the rate screen open, so back is ignored there.
		pressBack(rate);
		assertFalse(rate.isFinishing());

		// Rate both stores the don't-show flag and opens the store page of this app's own package,
		// then closes.
		rate.findViewById(R.id.b_vote_rate).performClick();
		assertTrue(XMLSettings.readPreferencesBool(mApp, AcRateMeWith5Stars.EXTRA_RATE_ME_DONT_SHOW));
		assertEquals(Arrays.asList(STORE + mApp.getPackageName()), startedScreens());
		assertTrue(rate.isFinishing());

		// The flag is cleared before the second screen, so the don't-show click has to set it
		// again rather than leave an old value standing.
		XMLSettings.savePreferences(mApp, AcRateMeWith5Stars.EXTRA_RATE_ME_DONT_SHOW, false);
		AcRateMeWith5Stars later = start(AcRateMeWith5Stars.class, new Intent(mApp, AcRateMeWith5Stars.class));
		later.findViewById(R.id.b_vote_dont_show).performClick();
		assertTrue(XMLSettings.readPreferencesBool(mApp, AcRateMeWith5Stars.EXTRA_RATE_ME_DONT_SHOW));
		assertTrue(later.isFinishing());

		// The record was drained by the earlier read. An empty list here shows that neither the
		// don't-show click nor checkRating with the flag set started any screen.
		XMLSettings.checkRating(later);
		assertEquals(Collections.emptyList(), startedScreens());
	}

	@Test
	public void aPromosDownloadStoresTheFlagAndOpensItsStorePage() {
		AcSettings settings = settings();
		// The home-plus row launches AcFullVersionHome. Its recorded intent is reused to build the
		// screen, so whatever extras the row put on it reach the promo.
		settings.findViewById(R.id.tv_settings_7_home_plus).performClick();
		AcFullVersionHome home = start(AcFullVersionHome.class, shadowOf(mApp).getNextStartedActivity());

		home.findViewById(R.id.btn_news_download).performClick();

		// A download stores the full-version flag, answers RESULT_OK and opens the store page of a
		// fixed package, not this app's.
		assertTrue(XMLSettings.readPreferencesBool(mApp, Extras.KEY_FULL_VERSION));
		assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
		assertEquals(Arrays.asList(STORE + "com.welvalix.widgets7.home.plus"), startedScreens());
		assertTrue(home.isFinishing());

		// With that flag stored, checkNews is expected to start no screen.
		XMLSettings.checkNews(settings);
		assertEquals(Collections.emptyList(), startedScreens());
	}

	@Test
	public void aPromosSkipReturnsCanceledAndWithoutAStoreItStays() {
		AcSettings settings = settings();
		settings.findViewById(R.id.tv_settings_7_media_plus).performClick();
		AcFullVersionMedia media = start(AcFullVersionMedia.class, shadowOf(mApp).getNextStartedActivity());

		media.findViewById(R.id.btn_news_skip).performClick();

		// Skip stores the same full-version flag as download does, but answers RESULT_CANCELED.
		assertTrue(XMLSettings.readPreferencesBool(mApp, Extras.KEY_FULL_VERSION));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(media).getResultCode());
		assertTrue(media.isFinishing());

		// From here Robolectric makes startActivity throw when nothing resolves an intent. The
		// app's own screens still resolve from its manifest, but nothing handles a store address,
		// so the organizer's download must fall back to a toast and keep the screen open.
		shadowOf(mApp).checkActivities(true);
		settings.findViewById(R.id.tv_settings_7_organizer_plus).performClick();
		AcFullVersionOrganizer organizer = start(AcFullVersionOrganizer.class, shadowOf(mApp).getNextStartedActivity());
		organizer.findViewById(R.id.btn_news_download).performClick();
		assertEquals(mApp.getString(R.string.market_not_available), ShadowToast.getTextOfLatestToast());
		assertFalse(organizer.isFinishing());
	}

	@Test
	public void theNewsPromoDownloadsOrSkipsLikeTheOthers() {
		AcNews news = start(AcNews.class, new Intent(mApp, AcNews.class));
		news.findViewById(R.id.btn_news_download).performClick();
		// The news promo writes KEY_NEWS and opens a store search address rather than a details
		// page.
		assertTrue(XMLSettings.readPreferencesBool(mApp, AcNews.KEY_NEWS));
		assertEquals(Activity.RESULT_OK, shadowOf(news).getResultCode());
		assertEquals(Arrays.asList("market://search?q=pname:com.welvalix.browser2.plus.widget"), startedScreens());
		assertTrue(news.isFinishing());

		// Cleared again so the skip below must set KEY_NEWS itself. Skip answers RESULT_CANCELED
		// but still stores the flag.
		XMLSettings.savePreferences(mApp, AcNews.KEY_NEWS, false);
		AcNews skipped = start(AcNews.class, new Intent(mApp, AcNews.class));
		skipped.findViewById(R.id.btn_news_skip).performClick();
		assertTrue(XMLSettings.readPreferencesBool(mApp, AcNews.KEY_NEWS));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(skipped).getResultCode());
		assertTrue(skipped.isFinishing());
	}

	@Test
	public void myAppsLabelsOpenTheirStorePagesAndTheLabelsFollowThePage() {
		AcMyAppsFragment apps = start(AcMyAppsFragment.class, new Intent(mApp, AcMyAppsFragment.class));
		apps.findViewById(R.id.tv_albert).performClick();
		// Idling runs whatever the click posted to the main looper before the launch is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(AppsValues.APP_ALBERT), startedScreens());
		assertTrue(apps.isFinishing());

		// A fresh screen is needed because the first one finished. Building it through Robolectric
		// does not pass through startActivity, so it adds nothing to startedScreens.
		AcMyAppsFragment paged = start(AcMyAppsFragment.class, new Intent(mApp, AcMyAppsFragment.class));
		((ViewPager) paged.findViewById(R.id.pager)).setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		// After moving to item 2, the third page, only that page's slide label is green and the
		// first two are white.
		int green = mApp.getResources().getColor(R.color.Green);
		int white = mApp.getResources().getColor(R.color.White);
		assertEquals(white, ((TextView) paged.findViewById(R.id.tv_slide_1)).getCurrentTextColor());
		assertEquals(white, ((TextView) paged.findViewById(R.id.tv_slide_2)).getCurrentTextColor());
		assertEquals(green, ((TextView) paged.findViewById(R.id.tv_slide_3)).getCurrentTextColor());

		// The math-board label, clicked on that page, opens its own app address.
		paged.findViewById(R.id.tv_math_board).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(AppsValues.APP_MATH_BOARD), startedScreens());
	}

	@Test
	public void myAppsKeepsTheDontShowBoxAndItsHeaderCloses() {
		AcMyAppsFragment apps = start(AcMyAppsFragment.class, new Intent(mApp, AcMyAppsFragment.class));
		((ViewPager) apps.findViewById(R.id.pager)).setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		((CheckBox) apps.findViewById(R.id.cb_dont_show)).performClick();
		// Clicking the box, once the pager is on its third page and the looper has run, stores the
		// don't-show flag at once.
		assertTrue(XMLSettings.readPreferencesBool(mApp, Extras.EXTRA_DONT_SHOW_MY_APPS));

		AcMyAppsFragment again = start(AcMyAppsFragment.class, new Intent(mApp, AcMyAppsFragment.class));
		((ViewPager) again.findViewById(R.id.pager)).setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		// A new screen reads the stored flag back into the box.
		assertTrue(((CheckBox) again.findViewById(R.id.cb_dont_show)).isChecked());

		// The header's close label finishes the screen once the looper runs.
		again.findViewById(R.id.tv_header_close).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(again.isFinishing());
	}

	@Test
	public void myAppsOpensFromTheSecondCheckOnUnlessDontShowIsSet() {
		// AcAbout only serves as the host activity passed to checkMyApps.
		AcAbout host = start(AcAbout.class, new Intent(mApp, AcAbout.class));
		XMLSettings.checkMyApps(host);
		// After the first call the stored count reads 2 and nothing is started. The second call is
		// the one that opens AcMyAppsFragment.
		assertEquals(2, XMLSettings.readPreferencesInt(mApp, Extras.KEY_SHOW_APPS_NUMBER));
		assertEquals(Collections.emptyList(), startedScreens());

		XMLSettings.checkMyApps(host);
		assertEquals(Arrays.asList(".AcMyAppsFragment"), startedScreens());

		// With the don't-show flag set, a further call starts nothing, even after the second
		// check.
		XMLSettings.savePreferences(mApp, Extras.EXTRA_DONT_SHOW_MY_APPS, true);
		XMLSettings.checkMyApps(host);
		assertEquals(Collections.emptyList(), startedScreens());
	}
}
