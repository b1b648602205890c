package br.com.caltafen.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * Class for comminication between Java and JavaScript
 */
public class JsInterface {

	public String TAG = "JsInterface";

	private Context context;

	/**
	 * Public constructor, receives the context used for toasts and intents
	 */
	public JsInterface(Context context) {
		this.context = context;
	}

	/**
	 * @return logged in client id held by MainActivity
	 */
	@JavascriptInterface
	public int get_login() {
		// Returns 0 when no client has logged in.
		Log.i(TAG, "get_login: " + MainActivity.cliente_id);
		return MainActivity.cliente_id;
	}

	/**
	 * @return company id held by MainActivity
	 */
	@JavascriptInterface
	public String get_empresa() {
		return MainActivity.empresa_id;
	}

	@JavascriptInterface
	public String get_location(){
		return MainActivity.get_location();
	}

	@JavascriptInterface
	public void login(String id) {
		// Delegates to MainActivity, which holds the client id that get_login later returns.
		MainActivity.Login(context, id);
	}

	@JavascriptInterface
	public void logout() {
		MainActivity.Logout(context);
	}

	/**
	 * Toast user with a string passed in params
	 */
	@JavascriptInterface
	public void toast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	@JavascriptInterface
	public String get_version() throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException only if this app's own package name is not found, so the
		// lookup by getPackageName() is not expected to fail.
		PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return pInfo.versionName;
	}

	@JavascriptInterface
	public void openURL(String str){
		// Uri.parse accepts any string without validation, and startActivity throws
		// ActivityNotFoundException if no app handles the resulting view intent.
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW,Uri.parse(str));
		context.startActivity(launchBrowser);
	}

}
