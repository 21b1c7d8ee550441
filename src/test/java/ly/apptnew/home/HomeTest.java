/*
 * Tests the first-run terms screen, the splash screen with its permission, network and saved-list
 * handling, the home grid and the exit screen, all under Robolectric. The splash and home screens
 * share their app lists through the static AppUtils.mainAppList and exitAppList, and they also
 * persist those lists in preferences. setUp empties the lists and grants permissions before every
 * test. Individual tests then deny permissions, cut the network, mark the terms as accepted or
 * start the local AppListServer. Results are read from the intents each activity starts, from
 * toasts and from the grid adapters.
 */
package ly.apptnew.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ndroid.apps.photoeditor.facechanger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ly.apptnew.creation.Creation_Activity;
import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.newphoto.NewPhotoActivity;
import ly.apptnew.retrofit.AppInfo;
import ly.apptnew.stubserver.AppListServer;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Granting everything up front keeps the splash from requesting permissions unless a test
        // denies them again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // These static lists outlive a single test in the same JVM, so each test starts from empty
        // ones.
        AppUtils.mainAppList.clear();
        AppUtils.exitAppList.clear();
    }

    private void setOffline() {
        // A null active network makes the splash treat the device as offline and skip fetching.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private void termsAccepted() {
        // Clears the first-run flag so the splash goes straight on instead of opening the terms
        // screen.
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putBoolean("my_first_time", false).commit();
    }

    /**
     * Builds count entries named "App 1" to "App count", so a test can tell positions apart by
     * name.
     */
    private static List<AppInfo> apps(int count) {
        List<AppInfo> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            AppInfo info = new AppInfo();
            info.setAppName("App " + i);
            list.add(info);
        }
        return list;
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String name(GridView grid, int position) {
        // Builds the grid cell for a position through the adapter directly and reads its txt_app_1
        // label, so no layout pass is needed.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.txt_app_1)).getText().toString();
    }

    @Test
    public void firstRunShowsTermsThenSplash() {
        setOffline();
        // With the first-run flag never cleared, the splash hands off to the terms screen.
        SplaashScreen first = Robolectric.setupActivity(SplaashScreen.class);
        assertEquals(PrivacyActivity.class.getName(), target(shadowOf(first).getNextStartedActivity()));

        PrivacyActivity terms = Robolectric.setupActivity(PrivacyActivity.class);
        // Pressing start without ticking the box only shows a toast and starts nothing.
        terms.findViewById(R.id.start_one).performClick();
        assertEquals("Please Accept terms of Service to Continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(terms).getNextStartedActivity());

        ((CheckBox) terms.findViewById(R.id.Ckeckbox)).setChecked(true);
        terms.findViewById(R.id.start_one).performClick();
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(SplaashScreen.class.getName(), target(next));
        // The splash launched from the accepted terms shows its timer view and does not move on by
        // itself.
        SplaashScreen splash = Robolectric.buildActivity(SplaashScreen.class, next).setup().get();
        assertNotNull(splash.findViewById(R.id.tvtime));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashSavesFetchedListAndHomeShowsFirstFour() throws Exception {
        termsAccepted();
        // The local list server is stopped in finally so later tests do not reach it.
        AppListServer.start();
        try {
            SplaashScreen splash = Robolectric.setupActivity(SplaashScreen.class);
            // Idles the main looper until the fetch callback has filled eight exit entries or ten
            // seconds pass; the sleep gives the network thread time to answer.
            for (long end = System.currentTimeMillis() + 10000; AppUtils.exitAppList.size() < 8 && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Both lists must also have been written to preferences, readable through loadItems by
            // key.
            assertEquals(8, SplaashScreen.loadItems(app, AppUtils.exitAppListKey).size());
            assertEquals("Photo Collage", SplaashScreen.loadItems(app, AppUtils.mainAppListKey).get(0).getAppName());

            // Advances the main-looper clock five seconds so the splash's delayed work runs before
            // skip is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            splash.findViewById(R.id.skipbtn).performClick();
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(StartActivity.class.getName(), target(home));
            GridView grid = Robolectric.buildActivity(StartActivity.class, home).setup().get().findViewById(R.id.service_data);
            // Home shows four entries from the main list, with "Beauty Camera" at position 3, the
            // fourth.
            assertEquals(4, grid.getAdapter().getCount());
            assertEquals("Beauty Camera", name(grid, 3));
        } finally {
            AppListServer.stop();
        }
    }

    @Test
    public void permissionsGrantedFromDialogThenSkipOpensHome() {
        termsAccepted();
        setOffline();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SplaashScreen splash = Robolectric.setupActivity(SplaashScreen.class);
        // With storage and camera denied, the splash asks for them under request code 1.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Feeds back the same permissions as granted, in the order they were requested, as the
        // system dialog would.
        splash.onRequestPermissionsResult(1, shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        splash.findViewById(R.id.skipbtn).performClick();
        assertEquals(StartActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void permissionsDeniedFromDialogCloseTheSplash() {
        termsAccepted();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SplaashScreen splash = Robolectric.setupActivity(SplaashScreen.class);
        // When every requested permission is denied, the splash finishes.
        splash.onRequestPermissionsResult(1, shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void errorStatusFromServerIsShownAsFailedFetch() {
        termsAccepted();
        setOffline();
        SplaashScreen splash = Robolectric.setupActivity(SplaashScreen.class);
        // Calls the callback directly with an HTTP 500 response and no call object; it must show
        // the failure toast and leave the exit list empty.
        new CategoryCallback(splash).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals("Error while downloading data", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.exitAppList.isEmpty());
    }

    @Test
    public void offlineSplashRestoresSavedList() {
        termsAccepted();
        setOffline();
        // Stores seven entries as JSON under the exit-list key in default preferences; offline,
        // the splash must restore all of them in order.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppUtils.exitAppListKey, new Gson().toJson(apps(7))).commit();
        Robolectric.setupActivity(SplaashScreen.class);
        assertEquals(7, AppUtils.exitAppList.size());
        assertEquals("App 7", AppUtils.exitAppList.get(6).getAppName());
    }

    @Test
    public void backOnHomeOpensExitListingTheOthersAndYesFinishes() {
        // With seven entries the exit screen lists three, starting at "App 5", which are the
        // entries after the first four.
        AppUtils.exitAppList.addAll(apps(7));
        StartActivity home = Robolectric.setupActivity(StartActivity.class);
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), target(exit));

        ExitActivity screen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        GridView grid = screen.findViewById(R.id.rec1);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("App 5", name(grid, 0));
        assertFalse(screen.isFinishing());
        // The yes button finishes the exit screen, which stayed open until then.
        screen.findViewById(R.id.imgyes).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void galleryAndCreationCardsOpenOnFirstTap() {
        StartActivity home = Robolectric.setupActivity(StartActivity.class);
        // Each card must start its screen on the first tap, with no earlier tap needed.
        home.findViewById(R.id.btngallery).performClick();
        assertEquals(NewPhotoActivity.class.getName(), target(shadowOf(home).getNextStartedActivity()));
        home.findViewById(R.id.btncreation).performClick();
        assertEquals(Creation_Activity.class.getName(), target(shadowOf(home).getNextStartedActivity()));
    }
}
