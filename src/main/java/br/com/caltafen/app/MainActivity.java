/*
 * Hosts the app's web page in a WebView and exposes a JsInterface to it under the name "Android".
 * The static members hold the signed-in client id and the location manager, so the page's calls
 * can reach them. Login and Logout write the id to the default shared preferences. get_location
 * only works after onCreate has set the manager.
 */
package br.com.caltafen.app;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class MainActivity extends AppCompatActivity {

	public static int cliente_id;
	public static String empresa_id = "1";
	/**
	 * Static so the static get_location can reach it; it stays null until onCreate runs.
	 */
	static LocationManager locationManager;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cliente_id = LaunchActivity.cliente_id;
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LaunchActivity.LOCATION);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JsInterface(this), "Android");
		webView.loadUrl(LaunchActivity.url);
		setContentView(webView);
	}

	public static void Login(Context context, String id) {
		// A non-numeric id such as "" throws NumberFormatException here, before anything is
		// stored.
		cliente_id = Integer.parseInt(id);
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("cliente_id", cliente_id).apply();
	}

	public static void Logout(Context context) {
		Login(context, "0");
	}

	public static String get_location() {
		Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// A fix at -23.5, -46.25 yields "-23.5,-46.25"; with no GPS fix the result is "".
		return location == null ? "" : location.getLatitude() + "," + location.getLongitude();
	}
}
