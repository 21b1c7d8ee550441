/*
 * Runs the launch sequence: it asks for storage and camera permissions, then loads the splash
 * interstitial and either sends a first-time user to the terms screen or shows a five-second
 * countdown while the promoted-app catalogue is fetched or restored. The catalogue lives in
 * AppUtils' static lists and is mirrored as JSON in default shared preferences through saveItems
 * and loadItems, with Gson type tokens supplying the generic list types. The countdown timer and
 * skip listener work directly on this activity's package-private fields and the static
 * interstitialAd.
 */
package ly.apptnew.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.ndroid.apps.photoeditor.facechanger.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.retrofit.ApiInterface;
import ly.apptnew.retrofit.AppInfo;
import ly.apptnew.retrofit.RetrofitClient;

public class SplaashScreen extends AppCompatActivity {
    private boolean running = true;
    TextView timerText;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Static so SkipClickListener can reach it without a reference to this activity. Each loadAd
     * call replaces it, and onDestroy sets it to null.
     */
    static InterstitialAd interstitialAd;
    RelativeLayout skipLayout;
    AVLoadingIndicatorView loader;
    /**
     * SplashCountDownTimer lowers this by one per tick and shows it through formatCountdown; the
     * start value of 5 matches the 5000 ms timer.
     */
    int secondsLeft = 5;
    public static ArrayList<String> loadStringList(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String serialized = sp.getString(key, null);
        // Returns null when the key has never been written, because getString yields null and Gson
        // maps a null string to null.
        return gson.fromJson(serialized, new StringListToken().getType());
    }

    public static List<AppInfo> loadItems(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String serialized = sp.getString(key, null);
        return gson.fromJson(serialized, new AppListToken().getType());
    }

    private void restoreCategories() {
        // The catalogue is loaded only while the exit list is empty, so a later splash in the same
        // process reuses the lists already in memory.
        if (AppUtils.exitAppList.size() == 0) {
            if (AppUtils.isOnline(this)) {

                // When online, the saved copy is not read; CategoryCallback fills and saves the
                // lists when the response arrives.
                fetchCategories();
            } else {
                // Only a presence check on the same key, read as the AppInfo objects it holds.
                if (loadItems(this, AppUtils.exitAppListKey) != null) {
                    // Only exitAppList is replaced here; mainAppList is left as it is.
                    AppUtils.exitAppList = loadItems(this, AppUtils.exitAppListKey);
                }
            }
        }
    }

    private void fetchCategories() {
        RetrofitClient.getRetrofit().create(ApiInterface.class)
                .getCategory()
                .enqueue(new CategoryCallback(this));
    }

    private void requestPermissions() {
        // Request code 1 is the one onRequestPermissionsResult handles, and the results come back
        // in the order read, write, camera.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
    }

    private void proceed() {
        SharedPreferences pref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        prefs = getSharedPreferences("zevoooo", Context.MODE_PRIVATE);
        editor = getSharedPreferences("zevoooo", Context.MODE_PRIVATE).edit();
        // Defaults to true, so a fresh install goes to PrivacyActivity until AcceptTermsListener
        // writes false.
        boolean firstTime = pref.getBoolean("my_first_time", true);
        if (firstTime) {
            startActivity(new Intent(this, PrivacyActivity.class));
        } else {
            setContentView(R.layout.activity_splaash_screen);
            timerText = findViewById(R.id.tvtime);

            skipLayout = findViewById(R.id.skipbtn);
            loader = findViewById(R.id.load1);
            // The timer starts only after setContentView and the lookups above, because its
            // callbacks use timerText, loader and skipLayout.
            new SplashCountDownTimer(this,5000, 1000).start();
            restoreCategories();
        }

    }

    public String formatCountdown(int countdown) {
        String out;
        // Both branches produce the same digits without padding: 3 becomes "3" and 12 becomes
        // "12".
        if (countdown <= 9) out = "" + countdown;
        else out = String.valueOf(countdown);
        return out;
    }

    /**
     * Left empty, so the back button does nothing on the splash screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hasPermissions is true only when all three permissions are granted; otherwise the rest
        // of startup waits for onRequestPermissionsResult.
        if (!hasPermissions()) {
            requestPermissions();
        } else {
            loadAd(this);
            proceed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the read and write results decide; the camera result at index 2 is not
                // checked.
                if (grantResults.length > 0) {
                    boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (readPermission && writePermission) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                        loadAd(this);
                        proceed();
                    } else {
                        // Denied: the splash closes, and the next launch asks again.
                        finish();
                    }
                }
                // An empty result array, as delivered when the request is interrupted, leaves the
                // activity as it is.
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void loadAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AppUtils.rewardAdId);


        interstitialAd.setAdListener(new SplashAdListener(this, context));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        interstitialAd.loadAd(requestBuilder.build());
    }

    void saveItems(Context context, List<AppInfo> list, String key) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Gson gson = new Gson();

        // The whole list is serialized on each call, so the value under the key is replaced rather
        // than appended to.
        String jsonList = gson.toJson(list);
        editor.putString(key, jsonList);
        // commit writes synchronously; CategoryCallback calls this once per added entry on the
        // thread where Retrofit delivers its callbacks.
        editor.commit();
    }

    public boolean hasPermissions() {
        int res;
        res = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        res += ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        res += ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0 only when
        // all three are granted; a single denial gives -1.
        return (res == 0);
    }
}
