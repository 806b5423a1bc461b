/*
 * Drives the newsletter, ad and assistant-ad screens against an AppServer test server that reads a
 * promo file. Robolectric's main looper is run by hand. Each test begins with the promo file
 * holding AD_ONE and AD_TWO and with the server running; start, idleUntil and startedScreens come
 * from WidgetSettingsTest. Work that finishes on other threads is awaited by idling the looper
 * until a started screen or a toast shows up. A started screen is taken off the queue once found,
 * so later checks see only newer ones.
 */
package com.welvalix.widgets7.organize.free;

import static com.welvalix.widgets7.organize.free.WidgetSettingsTest.idleUntil;
import static com.welvalix.widgets7.organize.free.WidgetSettingsTest.start;
import static com.welvalix.widgets7.organize.free.WidgetSettingsTest.startedScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.welvalix.widgets7.organize.free.adloader.Ad;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.preference.options.SharedOptions;
import com.welvalix.widgets7.organize.free.server.MyServer;
import com.welvalix.widgets7.organize.free.values.Extras;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AdsServerTest {

	/**
	 * Each promo line has three fields separated by semicolons. The tests show the first field
	 * reaching the ad screen as its address and the second as the offered package.
	 */
	private static final String AD_ONE = "http://ad.example/one;com.example.one;One";
	private static final String AD_TWO = "http://ad.example/two;com.example.two;Two";

	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	private final Application mApp = RuntimeEnvironment.getApplication();
	private AppServer mServer;
	private Path mPromo;
	private String mProxyPort;

	@Before
	public void startTheServer() throws Exception {
		// A fresh file is made for each test in the rule's temporary folder, so promo() edits in
		// one test never reach another.
		mPromo = mFolder.newFile("promo.txt").toPath();
		promo(AD_ONE, AD_TWO);
		// The server reads the file at this path; promo() can rewrite it during a test, and
		// thePromoList test relies on the next fetch seeing the new lines.
		mServer = new AppServer(0, mPromo);
		mServer.start();
		// The earlier proxy port is kept so that stopTheServer can put it back; both the http and
		// the https port are pointed at the test server.
		mProxyPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(mServer.getPort()));
		System.setProperty("https.proxyPort", String.valueOf(mServer.getPort()));
	}

	@After
	public void stopTheServer() {
		mServer.stop();
		System.setProperty("http.proxyPort", mProxyPort);
		System.setProperty("https.proxyPort", mProxyPort);
	}

	private void promo(String... lines) throws Exception {
		// Replaces the whole file, writing one argument per line.
		Files.write(mPromo, Arrays.asList(lines), StandardCharsets.UTF_8);
	}

	private Intent awaitScreen(Class<?> type) throws InterruptedException {
		// The wait only peeks, so other started screens stay queued; 5000 is the limit handed to
		// idleUntil.
		assertTrue(type.getSimpleName() + " was not started", idleUntil(() -> {
			Intent next = shadowOf(mApp).peekNextStartedActivity();
			return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
		}, 5000));
		// Once the wanted screen is next, this takes it off the queue and returns its intent for
		// the caller to start.
		return shadowOf(mApp).getNextStartedActivity();
	}

	private void awaitToast(int text) throws InterruptedException {
		String expected = mApp.getString(text);
		// Each round compares against the latest toast, so an older toast with different text does
		// not end the wait.
		assertTrue(expected, idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 5000));
	}

	private Activity host() {
		// AcAbout only sets a layout, which makes it a plain host activity for the static MyServer
		// and Ad calls.
		return start(AcAbout.class, new Intent(mApp, AcAbout.class));
	}

	private void send(AcNewspaper form, String name, String email) {
		((EditText) form.findViewById(R.id.et_name)).setText(name);
		((EditText) form.findViewById(R.id.et_email)).setText(email);
		// The click runs the form's own checks; the toast asserted afterwards shows which check
		// stopped the send.
		form.findViewById(R.id.b_send).performClick();
	}

	@Test
	public void theNewsletterChecksNameAndAddressThenPostsThemToTheServer() throws Exception {
		AcNewspaper form = start(AcNewspaper.class, new Intent(mApp, AcNewspaper.class));
		// A single space is blank after trim, so the name check fails first even though the
		// address is good.
		send(form, " ", "ann@example.com");
		assertEquals(mApp.getString(R.string.newspaper_message_name), ShadowToast.getTextOfLatestToast());
		// There is no dot after the @, so the address check fails and the form stays open.
		send(form, "Ann", "ann@example");
		assertEquals(mApp.getString(R.string.newspaper_message_email), ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());

		send(form, "Ann", "ann@example.com");

		// The click both finishes the form and stores the flag at once. The thanks toast and the
		// server's record arrive only after the post has been answered.
		assertTrue(form.isFinishing());
		assertTrue(XMLSettings.readPreferencesBool(mApp, Extras.KEY_NEWSPAPER));
		awaitToast(R.string.newspaper_message);
		// The server keeps one line per subscriber, with the name and the address first; the third
		// field is compared exactly as written.
		assertEquals(Arrays.asList("Ann;ann@example.com;27"), mServer.getSubscribers());
	}

	@Test
	public void aFailedPostShowsTheErrorAndCancelStoresTheFlag() throws Exception {
		// With the server down the post cannot succeed, so the form shows its error toast instead
		// of the thanks.
		mServer.stop();
		AcNewspaper form = start(AcNewspaper.class, new Intent(mApp, AcNewspaper.class));
		send(form, "Ann", "ann@example.com");
		awaitToast(R.string.newspaper_message_error);

		// The flag is cleared first, so that the cancel click alone is what sets it again.
		XMLSettings.savePreferences(mApp, Extras.KEY_NEWSPAPER, false);
		AcNewspaper cancelled = start(AcNewspaper.class, new Intent(mApp, AcNewspaper.class));
		cancelled.findViewById(R.id.b_cancel).performClick();
		assertTrue(XMLSettings.readPreferencesBool(mApp, Extras.KEY_NEWSPAPER));
		assertTrue(cancelled.isFinishing());
	}

	@Test
	public void theAssistantAdRunsFromASquareThroughTheTalkingFramesToTheAdsAddress() throws Exception {
		// Giving square 01 an app makes the square both launch that app and ask for an ad; the
		// keys are written by their literal names.
		XMLSettings.savePreferences(mApp, "square_01_class", "com.example.calc");
		XMLSettings.savePreferences(mApp, "square_01_activity", "com.example.calc.Main");
		start(AcSquareLuncher01.class, new Intent(mApp, AcSquareLuncher01.class));
		// AD_ONE is offered because no ad has been shown before.
		Intent offer = awaitScreen(AcAssistantInterstitial.class);
		assertEquals("com.example.one", offer.getStringExtra(Extras.EXTRA_AD_PACKAGE));
		// The label is the failure message: apart from the offer taken above, only the square's
		// own app has started.
		assertEquals("the square's app", Arrays.asList(".Main"), startedScreens());

		AcAssistantInterstitial interstitial = start(AcAssistantInterstitial.class, offer);
		// Both halves of a back press are sent, and the interstitial must still be open
		// afterwards, because back does not close it.
		interstitial.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		interstitial.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(interstitial.isFinishing());
		// Tapping the assistant image opens the ad screen, with the first promo field as its
		// address, and closes the interstitial.
		interstitial.findViewById(R.id.iv_assistant_interestial).performClick();
		Intent adScreen = awaitScreen(AcAsisstantAd.class);
		assertEquals("http://ad.example/one", adScreen.getStringExtra(Extras.EXTRA_AD_URL));
		assertTrue(interstitial.isFinishing());

		// Gives the shadow player a 2000 ms length for the assistant sound, so the talking loop in
		// Layer keeps jumping back until the sound ends.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + mApp.getPackageName()
				+ "/" + R.raw.assistant_tonee_ads), new ShadowMediaPlayer.MediaInfo(2000, 0));
		AcAsisstantAd ad = start(AcAsisstantAd.class, adScreen);
		// Opening the ad screen records its package in the advertise preferences, which is the
		// record that thePromoList test uses to skip an ad already shown.
		assertEquals(Arrays.asList("com.example.one"),
				XMLSettings.readPreferencesArray(mApp, XMLSettings.PREFERENCE_FILE_ADVERTISE));
		// At 1700 ms the sound is still playing, so the JUMP frame keeps looping and the screen
		// stays open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
		assertFalse(ad.isFinishing());
		// At 3200 ms in total the sound is over, so the next JUMP starts the ad's address and
		// finishes the screen, as Layer.run does.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(Arrays.asList("http://ad.example/one"), startedScreens());
		assertTrue(ad.isFinishing());

		// Unsubscribing still works on the finishing screen; unsubscribeAndNoConnection shows this
		// stored flag stopping later fetches.
		ad.findViewById(R.id.tv_ad_unsubscribe).performClick();
		assertTrue(XMLSettings.isUnsubscribe(ad));
		assertEquals(mApp.getString(R.string.tonee_unsubscribe_message), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theInterstitialsCloseButtonSlidesItOut() {
		// Started with no extras at all, which the close button does not need.
		AcAssistantInterstitial interstitial = start(AcAssistantInterstitial.class,
				new Intent(mApp, AcAssistantInterstitial.class));
		interstitial.findViewById(R.id.b_assistant_interestial_close).performClick();
		// Idling lets the slide-out animation end; only then does the screen finish, and no other
		// screen is started.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(interstitial.isFinishing());
		assertEquals(Collections.emptyList(), startedScreens());
	}

	@Test
	public void theAdsScreenLoadsTheAdAndCloses() throws Exception {
		// openAds only starts AcAds; its intent is taken off the queue here and started by hand.
		SharedOptions.openAds(host());
		Intent ads = shadowOf(mApp).getNextStartedActivity();
		assertEquals(AcAds.class.getName(), ads.getComponent().getClassName());

		AcAds screen = start(AcAds.class, ads);

		// AcAds finishes inside onCreate, yet the offer screen still appears afterwards, once the
		// fetch has been answered.
		assertTrue(screen.isFinishing());
		awaitScreen(AcAssistantInterstitial.class);
	}

	@Test
	public void theAssistantAdIsOfferedAtMostOnceADay() {
		Activity host = host();
		// The first check passes and the one right after it fails, so the check itself records the
		// time.
		assertTrue(MyServer.compareNotificationDate(host));
		assertFalse(MyServer.compareNotificationDate(host));

		Calendar yesterday = Calendar.getInstance();
		// One minute more than a day ago, so a full day has passed and the ad is let through
		// again. The date is written in the pattern that Date.toString uses.
		yesterday.add(Calendar.MINUTE, -(24 * 60 + 1));
		XMLSettings.savePreferences(host, Extras.AD_LAST_SAVED_DATE,
				new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy").format(yesterday.getTime()));
		assertTrue(MyServer.compareNotificationDate(host));

		// A stored date that cannot be parsed blocks the ad rather than letting it through.
		XMLSettings.savePreferences(host, Extras.AD_LAST_SAVED_DATE, "not a date");
		assertFalse(MyServer.compareNotificationDate(host));
	}

	@Test
	public void thePromoListSkipsAdsShownBeforeAndThisAppsOwnAndTakesOnlyTriples() throws Exception {
		Activity host = host();
		// The first line names this app's own package and the second an ad stored below as already
		// shown, so only AD_TWO is left to offer.
		promo("http://ad.example/own;" + mApp.getPackageName() + ";Own", AD_ONE, AD_TWO);
		mApp.getSharedPreferences(XMLSettings.PREFERENCE_FILE_ADVERTISE, Context.MODE_PRIVATE).edit()
				.putString(Extras.KEY_AD_PACKAGE + "com.example.one", "com.example.one").commit();

		MyServer.getAdNotification(host);
		assertEquals("com.example.two", awaitScreen(AcAssistantInterstitial.class).getStringExtra(Extras.EXTRA_AD_PACKAGE));

		// A line with four fields is not taken, so no screen starts within the 500 allowed.
		promo(AD_TWO + ";extra");
		MyServer.getAdNotification(host);
		assertFalse(idleUntil(() -> shadowOf(mApp).peekNextStartedActivity() != null, 500));
	}

	@Test
	public void unsubscribeAndNoConnectionStopTheFetch() throws Exception {
		Activity host = host();
		// With the unsubscribe flag set, the fetch stops before the daily check writes its date.
		XMLSettings.savePreferences(host, Extras.AD_UNSUBSCRIBE, true);
		new Ad().loadAds(host);
		assertEquals("", XMLSettings.readPreferences(host, Extras.AD_LAST_SAVED_DATE));

		XMLSettings.savePreferences(host, Extras.AD_UNSUBSCRIBE, false);
		ConnectivityManager manager = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A WIFI network that exists but is disconnected makes hasConnection false, because it
		// needs isConnected to be true.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(Ad.hasConnection(host));
		new Ad().loadAds(host);
		// The date is written even without a connection, so the daily check runs before the
		// connection check, and no offer screen follows.
		assertFalse(XMLSettings.readPreferences(host, Extras.AD_LAST_SAVED_DATE).isEmpty());
		assertFalse(idleUntil(() -> shadowOf(mApp).peekNextStartedActivity() != null, 500));
	}
}
