/*
 * Shows the splash layout, reads the stored client id from default shared preferences, and posts a
 * delayed task that picks a start page and launches MainActivity. The static url is assigned
 * inside that task just before the intent is sent. The pending task is cancelled in onDestroy, so
 * closing the splash early launches nothing.
 */
package br.com.caltafen.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;

public class LaunchActivity extends AppCompatActivity {

    private static final String TAG = "Splash";
    /**
     * Delay in milliseconds before MainActivity starts, so 5000 gives five seconds.
     */
    private static int SPLASH_TIME_OUT = 5000;

    static final Integer LOCATION = 0x1;
    static final Integer GPS_SETTINGS = 0x7;
    GoogleApiClient client;
    LocationRequest mLocationRequest;
    public static String url;
    public static int cliente_id;
    public static SharedPreferences sharedPref;
    public static SharedPreferences.Editor sharedEditor;
    PendingResult<LocationSettingsResult> result;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launch);
        // Load client id from preferences and pick the start page for MainActivity.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing key yields the default 0, which the launch task treats as not logged in.
        cliente_id = sharedPref.getInt("cliente_id", 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, a stored id of 0 selects login.html, while any other id selects
                // index.html.
                if(cliente_id == 0){
                    url = "file:///android_asset/login.html";
                }else{
                    url = "file:///android_asset/index.html";
                }
                Intent i = new Intent(LaunchActivity.this, MainActivity.class);
                startActivity(i);
            }
        }, SPLASH_TIME_OUT);

        client = new GoogleApiClient.Builder(this)
                .addApi(AppIndex.API)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so the delayed launch cannot start
        // MainActivity after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
