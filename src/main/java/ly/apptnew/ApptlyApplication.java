package ly.apptnew;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import ly.apptnew.home.PrefsHelper;
import ly.apptnew.newphoto.AppUtils;

public class ApptlyApplication extends Application {
	/**
	 * Set only in onCreate. getAppContext returns null before that, and isStoreInstall and
	 * FlavorResolver would then throw.
	 */
	private static Context appContext;
	private PrefsHelper prefsHelper;
	public static Context getAppContext() {
		return appContext;
	}

	public static boolean isStoreInstall() {
		String installer = appContext.getPackageManager().getInstallerPackageName(
				appContext.getPackageName());

		// the installer check has no effect on the result
		if (installer != null && installer.startsWith("com.amazon")) {
		}

		return true;
	}
	public void initFeatures() {
		prefsHelper = new PrefsHelper(getApplicationContext());
		// Whole seconds since the epoch, narrowed to int. For example 1,700,000,000 s fits, but
		// values past Integer.MAX_VALUE would wrap negative.
		int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
		// Every time key that the screens read holds a time from the first launch on.
		for (String key : new String[]{"jordantime", "miratime", "lastadtime", "robintime", "adshowtime"})
			prefsHelper.setValue(key, currentTime);
		AppUtils.loadInterstitial(getApplicationContext());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before initFeatures and before any caller of getAppContext.
		appContext = getApplicationContext();
		initFeatures();
	}
}
