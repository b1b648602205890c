/*
 * Robolectric tests of the start flow: a splash LaunchActivity starts MainActivity after a delay,
 * and that activity loads a start page chosen from the stored login. launch() runs the splash and
 * advances the main looper five seconds so the delayed start fires. It then builds MainActivity
 * from the intent that was started. The tests check the page loaded, the login state kept across
 * simulated restarts, and the device calls made through the "Android" interface.
 */
package br.com.caltafen.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	MainActivity launch() {
		LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	static String page(MainActivity main) {
		return shadowOf(main.webView).getLastLoadedUrl();
	}

	static JsInterface js(MainActivity main) {
		return (JsInterface) shadowOf(main.webView).getJavascriptInterface("Android");
	}

	@Test
	public void startOpensLoginPageWithInterface() {
		// Destroying the splash before its delay elapses must cancel the pending start, so no
		// activity follows.
		LaunchActivity left = Robolectric.buildActivity(LaunchActivity.class).setup().destroy().get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(shadowOf(left).getNextStartedActivity());
		MainActivity main = launch();
		assertEquals("file:///android_asset/login.html", page(main));
		assertNotNull(js(main));
	}

	@Test
	public void loginAndLogoutChooseTheNextStartPage() {
		js(launch()).login("42");
		// Clearing the static imitates a fresh process, so the next launch must read the id back
		// from preferences.
		MainActivity.cliente_id = 0; // new process
		MainActivity main = launch();
		assertEquals("file:///android_asset/index.html", page(main));
		JsInterface js = js(main);
		assertEquals(42, js.get_login());

		// The failed parse leaves the stored id at 42.
		assertThrows(NumberFormatException.class, () -> js.login(""));
		assertEquals(42, LaunchActivity.sharedPref.getInt("cliente_id", 0));

		js.logout();
		assertEquals(0, js.get_login());
		// With 0 stored, the next start shows the login page again.
		assertEquals("file:///android_asset/login.html", page(launch()));
	}

	@Test
	public void deviceJobs() throws Exception {
		MainActivity main = launch();
		JsInterface js = js(main);
		assertEquals("1", js.get_empresa());
		assertEquals("1.0", js.get_version());

		// No GPS fix has been set yet, so the result is empty.
		assertEquals("", js.get_location());
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-23.5);
		fix.setLongitude(-46.25);
		shadowOf(MainActivity.locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		// The shadow's last fix is formatted as latitude, comma, longitude.
		assertEquals("-23.5,-46.25", js.get_location());

		js.toast("Bem-vindo");
		assertEquals("Bem-vindo", ShadowToast.getTextOfLatestToast());

		js.openURL("https://example.com/");
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/", view.getDataString());
	}
}
