/*
 * Builds the home screen: four action cards, a grid of promoted apps from AppUtils.mainAppList, a
 * native ad and a privacy link. Back presses show an interstitial at most once per
 * AppUtils.adIntervalSeconds, timed with a stamp kept through PrefsHelper, and otherwise go to
 * ExitActivity. Click, ad and layout listeners are separate classes that receive this activity and
 * work on its fields.
 */
package ly.apptnew.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ly.apptnew.storage.ImageStorage;
import ly.apptnew.newphoto.AppUtils;

public class StartActivity extends AppCompatActivity {

    private CardView galleryCard, cameraCard, creationCard, rateCard;
    private LinearLayout noServiceLayout, topBar;
    private TextView privacyText;
    private ExpandableHeightGridView serviceGrid;
    ScrollView scrollView;
    Context context;
    UnifiedNativeAdView nativeAdView;
    /**
     * Starts at 0 for each new instance, so the guards in onCreate and onResume pass unless
     * another class raises it above 2.
     */
    int scrollUpCount = 0;
    PrefsHelper prefs;

    LinearLayout nativeAdLayout;


    /**
     * Binds a loaded native ad to its view. Video ads use the MediaView and hide the image; other
     * ads show their first image instead, so only one of the two media views stays visible.
     */
    final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoCallback(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            try {
                // An ad with no images throws here and the exception is caught, which leaves the
                // image view empty.
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {

            }
        }
        // The casts below assume the headline and body ids are TextViews and the call-to-action id
        // is a Button.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // When an optional asset is missing, the icon stays in the layout as INVISIBLE, while
        // price and store collapse with GONE.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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

        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    private void loadNativeAd() {
        // The loaded ad goes to NativeAdLoadedListener and load errors go to
        // NativeAdErrorListener, both holding this activity.
        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.splashAdId);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        builder.withAdListener(new NativeAdErrorListener(this));
        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    private void showServices() {
        if (AppUtils.mainAppList.size() != 0) {
            // The adapter uses the shared mainAppList, which CategoryCallback fills with the first
            // four catalogue entries.
            AppGridAdapter adapter = new AppGridAdapter(getBaseContext(), AppUtils.mainAppList);
            serviceGrid.setAdapter(adapter);
        } else {
            // If the list was still empty when this screen was created, only the placeholder is
            // shown.
            noServiceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Whole seconds since the epoch, cast to int to compare with the stamp PrefsHelper stores
        // as a decimal string.
        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // show an interstitial at most once per ad interval
        if ((currentTime - Integer.parseInt(prefs.getValue("miratime"))) >= (AppUtils.adIntervalSeconds)) {
            // The stamp is updated before the ad check, so the interval restarts even when no ad
            // was ready. For example, with an interval of 60 and a stamp of 1000, a press at 1059
            // skips the ad and a press at 1060 reaches this branch.
            prefs.setValue("miratime", currentTime);
            if (AppUtils.interstitialAd != null && AppUtils.interstitialAd.isLoaded()) {
                AppUtils.interstitialAd.show();
            } else {
                // With no ad ready, a new one is requested for a later press and the exit screen
                // opens right away.
                AppUtils.loadInterstitial(StartActivity.this);
                startActivity(new Intent(this, ExitActivity.class));
            }
            // On the branch that shows the ad, this method opens no screen itself.
            AppUtils.interstitialAd.setAdListener(new ExitAdListener(this));
        } else {
            // Inside the interval, back goes straight to the exit screen without an ad.
            startActivity(new Intent(this, ExitActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // context must be set before loadNativeAd, which builds its AdLoader from it.
        context = this;
        // onBackPressed relies on this helper for its ad timer.
        prefs = new PrefsHelper(this);
        scrollView = findViewById(R.id.scroll_view);
        // Scroll listeners are added only while scrollUpCount is at most 2.
        if (scrollUpCount <= 2) {

            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollUpOnLayoutListener(this));


        }
        ImageStorage.init(context);
        nativeAdLayout = findViewById(R.id.startnative);
        loadNativeAd();
        privacyText = findViewById(R.id.text_pr);
        privacyText.setOnClickListener(new OpenSiteClickListener(this));
        // Typeface.createFromAsset throws if the font file is missing from the assets.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
        final TextView newApp = findViewById(R.id.new_app_text);
        newApp.setTypeface(typeface);
        serviceGrid = findViewById(R.id.service_data);
        noServiceLayout = findViewById(R.id.noservicedata);

        topBar = findViewById(R.id.topbar);


        // showServices must follow the serviceGrid and noServiceLayout lookups above.
        showServices();
        Log.e("zevo", "gallery sample oncreae");
        galleryCard = findViewById(R.id.btngallery);
        galleryCard.setOnClickListener(new GalleryClickListener(this));


        cameraCard = findViewById(R.id.btncamera);
        cameraCard.setOnClickListener(new CameraClickListener(this));

        creationCard = findViewById(R.id.btncreation);
        creationCard.setOnClickListener(new CreationClickListener(this));

        rateCard = findViewById(R.id.btnrate);
        rateCard.setOnClickListener(new RateClickListener(this));


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a fresh start registers a second layout
        // listener next to the one added in onCreate.
        if (scrollUpCount <= 2) {
            if (scrollView != null && scrollUpCount <= 2) {
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollUpOnLayoutListener(this));
            }
        }
    }
}
