/*
 * Process-wide static state shared between screens: the current photo and face data, user
 * selections, ad unit ids, cached lists and the single interstitial instance. The click listeners
 * in the home package read adIntervalSeconds and interstitialAd. loadInterstitial replaces
 * interstitialAd, so any listener set on the previous ad no longer applies to the new one.
 */
package ly.apptnew.newphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.util.ArrayList;
import java.util.List;

import ly.apptnew.ApptlyApplication;
import ly.apptnew.creation.Item;
import ly.apptnew.effect.Effect;
import ly.apptnew.effect.FacePoints;
import ly.apptnew.retrofit.AppInfo;

public class AppUtils {
    /**
     * Only replaced through loadInterstitial. It is null until the first call, so readers check it
     * before isLoaded().
     */
    public static com.google.android.gms.ads.InterstitialAd interstitialAd;
    public static Bitmap bitmap;
    public static FacePoints faceResult;
    public static String imagePath;
    public static String imageUri;

    public static ArrayList<Item> creationItems;
    public static String selectedItem;
    public static ArrayList<String> selectedItems;
    public static String lastPath;
    public static Effect selectedResult;
    public static View selectedView;
    /**
     * Written as "camera" or "gallery" by the home screen listeners right before NewPhotoActivity
     * starts.
     */
    public static String selectedMode;
    public static Uri selectedUri;


    public static ArrayList<String> cachedNames = new ArrayList<>();
    public static ArrayList<String> cachedPaths = new ArrayList<>();
    public static String bannerAdId = "YOUR_AD_UNIT_ID_1";
    public static String nativeAdId = "YOUR_AD_UNIT_ID_2";
    public static String splashAdId = "YOUR_AD_UNIT_ID_3";
    public static String interstitialAdId = "YOUR_AD_UNIT_ID_4";
    public static String rewardAdId = "YOUR_AD_UNIT_ID_5";
    public static boolean adsLoaded = false;
    public static List<AppInfo> exitAppList = new ArrayList<>();
    public static String exitAppListKey = "applistexitapp";
    public static List<AppInfo> mainAppList = new ArrayList<>();
    public static String mainAppListKey = "applistmainapp";
    /**
     * Resolved from the application's resources when AppUtils is first initialised, so the
     * application context must already be available at that point.
     */
    public static String appName = ApptlyApplication.getAppContext().getResources().getString(R.string.app_name);
    /**
     * Folder under external storage that BlazarModel.exportSnapshot saves into.
     */
    public static String creationFolder = appName;

    public static boolean adShown = false;
    /**
     * Minimum gap, in seconds, between interstitials shown by the creation and gallery buttons.
     */
    public static int adIntervalSeconds = 25;


    public static List<Effect> adapterItems = new ArrayList<>();
    public static List<Object> adapterObjects = new ArrayList<>();
    public static List<String> adapterNames = new ArrayList<>();


    /**
     * Returns false when there is no active network or it is not connected.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Linear scan of adapterItems that stops at the first hit. It returns false when the list is
     * empty.
     */
    public static boolean hasMatchingTitle(Effect effect) {
        for (int index = 0; index < adapterItems.size(); index++) {
            // String.matches treats the effect's title as a regular expression that must cover the
            // whole adapter title. For example, a title "A.B" also matches an entry "AxB".
            if (adapterItems.get(index).getTitle().matches(effect.getTitle())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call discards the previous ad object and starts an asynchronous load. isLoaded() stays
     * false until that load finishes, which is why callers fall back to navigating directly.
     */
    public static void loadInterstitial(Context context) {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialAdId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
