/*
 * Shows the images found in AppUtils.creationFolder as a timeline grouped by day, with a native ad
 * placed in its own container. onCreate scans the folder into the shared AppUtils.creationItems,
 * reverses it and hands it to TimelineManager, whose keys and groups the vertical adapter reads.
 * Tapping a card reaches onItemClick through TimelineManager's listener. That stores the path in
 * AppUtils.imageUri and opens ShareActivity, first trying an interstitial when enough seconds have
 * passed since the stamp kept in prefs. Native ads load asynchronously and are placed by
 * NativeAdLoadedListener through populateAdView.
 */
package ly.apptnew.creation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ly.apptnew.ApptlyApplication;
import ly.apptnew.gallery.ShareActivity;
import ly.apptnew.home.PrefsHelper;
import ly.apptnew.newphoto.AppUtils;

/**
 * Registers itself as the TimelineListener, so card taps from every TimelineAdapter land here.
 */
public class Creation_Activity extends Activity implements TimelineListener {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private TextView titlelabel;
    public VerticalTimelineAdapter adapter;
    private PrefsHelper prefs;
    /**
     * Set by NativeAdLoadedListener once an ad layout is inflated; null until then.
     */
    UnifiedNativeAdView adView;
    private LinearLayout nativeAdContainer;

    /**
     * Lists image files directly inside folderName under external storage, by ascending
     * modification time; subfolders are only printed, not entered. A missing or unreadable folder
     * makes listFiles return null; the exception from reading its length is caught, so the result
     * is an empty list instead of a crash.
     */
    public static ArrayList<Item> loadImages(String folderName) {
        ArrayList<Item> items = new ArrayList();
        File dir = new File(Environment.getExternalStorageDirectory(), folderName);
        File[] listFile = dir.listFiles();
        try {
            if (listFile.length > 0) {
                // Oldest first, so the reverse in onCreate puts the newest first.
                Arrays.sort(listFile, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
                for (int i = 0; i < listFile.length; i++) {
                    if (listFile[i].isFile()) {
                        System.out.println("File " + listFile[i].getName());
                        // A name counts as an image when it contains .jpg, .png or .jpeg anywhere;
                        // the test is case-sensitive, so PHOTO.JPG is skipped.
                        if (listFile[i].getName().contains(".jpg") || listFile[i].getName().contains(".png") || listFile[i].getName().contains(".jpeg")) {
                            items.add(new ImageItem(listFile[i].lastModified(), listFile[i].getName(), listFile[i].getPath()));
                        }
                    } else if (listFile[i].isDirectory()) {
                        System.out.println("Directory " + listFile[i].getName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }


    /**
     * Replaces the shared AppUtils.creationItems with a fresh scan and shows the empty placeholder
     * only when zero images were found.
     */
    private void updateEmptyView() {
        AppUtils.creationItems = loadImages(AppUtils.creationFolder);
        int result = AppUtils.creationItems.size() == 0 ? View.VISIBLE : View.GONE;
        findViewById(R.id.empty).setVisibility(result);
    }

    /**
     * Requests one native ad with the application context; on success NativeAdLoadedListener fills
     * nativeAdLayout, and NativeAdListener receives the other ad events.
     */
    private void loadNativeAd(LinearLayout nativeAdLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(ApptlyApplication.getAppContext(), AppUtils.nativeAdId);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, nativeAdLayout));

        builder.withAdListener(new NativeAdListener(this));

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    private void setupRecyclerView() {
        // The groups argument is null: row count and labels come from TimelineManager.timeKeys
        // instead.
        adapter = new VerticalTimelineAdapter(this, null);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Static so NativeAdLoadedListener can call it; maps each ad asset onto the matching view of
     * the inflated ad layout.
     */
    static void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view, or the main image when the ad has no video.
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoCallback());

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);


        // Only one of the media view and the image view stays visible, chosen by whether the ad
        // carries video.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);


            List<NativeAd.Image> images = nativeAd.getImages();

            // An ad with no images throws here; the exception is swallowed and the image view
            // stays empty.
            try {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception ex) {

            }
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Icon, price and store are checked for null before they are shown.
        if (nativeAd.getIcon() == null) {
            // INVISIBLE keeps the icon's space in the layout, unlike price and store, which
            // collapse with GONE.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }


        // Registers the ad with the view only after every asset view above has been assigned.
        adView.setNativeAd(nativeAd);

    }


    /**
     * Long-press callback from ItemLongClickListener; it does nothing here.
     */
    @Override
    public void onItemPreview(Item item) {

    }

    @Override
    public void onItemClick(Item item) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The chosen path travels through this shared static field; the Intents below carry no
        // extras.
        AppUtils.imageUri = item.getPath();



        // Seconds since the epoch, truncated to int.
        int timeinseconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

        // The stored robintime must parse as an int. Example with a 60-second interval: stamp 1000
        // and now 1050 gives 50, so the share screen opens with no ad; at 1060 the difference is
        // 60, the stamp becomes 1060 and an ad is tried.
        if (timeinseconds - Integer.parseInt(prefs.getValue("robintime")) >= (AppUtils.adIntervalSeconds)) {
            prefs.setValue("robintime", timeinseconds);

            // When a loaded ad is shown, ShareActivity opens only after it closes, through
            // ShareAdListener; otherwise a new ad is requested and the share screen opens at once.
            if (AppUtils.interstitialAd != null && AppUtils.interstitialAd.isLoaded()) {
                AppUtils.interstitialAd.show();
            } else {
                AppUtils.loadInterstitial(this);
                startActivity(new Intent(getApplicationContext(), ShareActivity.class));
            }

            // Makes closing the interstitial request the next one and open the share screen.
            AppUtils.interstitialAd.setAdListener(new ShareAdListener(this));
        } else {
            startActivity(new Intent(getApplicationContext(), ShareActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // The back arrow in the layout also routes here through BackClickListener.
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_layout);
        prefs = new PrefsHelper(this);

        // Fills AppUtils.creationItems, which must happen before the list is reversed and grouped
        // below.
        updateEmptyView();
        mRecyclerView = findViewById(R.id.rv_vertical_timeline);
        titlelabel = findViewById(androidx.media.R.id.title);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
        titlelabel.setTypeface(type);
        nativeAdContainer = findViewById(R.id.native_ad1);
        loadNativeAd(nativeAdContainer);
        // Adapter and listener are in place before the items are grouped.
        setupRecyclerView();
        TimelineManager.setListener(this);
        // Reverses the shared list in place, so AppUtils.creationItems itself stays newest first
        // afterwards.
        Collections.reverse(AppUtils.creationItems);
        // VerticalTimelineAdapter reads its rows from TimelineManager.timeKeys and itemsByTime.
        TimelineManager.groupItems(AppUtils.creationItems, DateUnit.DAY);

        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("animal", "destroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
