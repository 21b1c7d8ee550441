/*
 * Shows the finished image with buttons to share it to one of three social apps or through other
 * apps, delete it, or go home, plus a native ad and a rating prompt. Sharing and the more button
 * only start a media scan of AppUtils.imageUri, and ShareScanListener or MediaScanListener take
 * over when it completes. The rate prompt is posted through handler 500 ms after onCreate when the
 * rate_now key is missing from rate_prefs or the stored iii value is 4. Its buttons are wired to
 * listener classes that write through the shared prefsEditor. Native ads go through AdLoader to
 * NativeAdLoadedListener, which fills nativeAdContainer via populateNativeAd, and onDestroy drops
 * any pending prompt.
 */
package ly.apptnew.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import ly.apptnew.home.PrefsHelper;
import ly.apptnew.newphoto.AppUtils;

public class ShareActivity extends Activity implements View.OnClickListener {
    private ImageView rateCloseButton;
    private ImageView previewImage;
    private RelativeLayout deleteButton;
    private RelativeLayout whatsappButton;
    private RelativeLayout instagramButton;
    private ImageView rateNowButton;
    private RelativeLayout moreButton;
    /**
     * Written by NativeAdLoadedListener, which replaces its children with each loaded ad.
     */
    LinearLayout nativeAdContainer;
    private RelativeLayout facebookButton;
    /**
     * Set by ShowImageListener each time the full-size dialog opens.
     */
    ImageView showImageCloseButton;
    private LinearLayout backButtonLayout;
    private ImageView rateLaterButton;
    private ImageView homeButton;

    /**
     * Shared by the rate listeners; each one takes a fresh editor from prefs before writing.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Set to "true" by RateLaterListener.
     */
    public static String rateLaterPrefKey = "rate_later";
    private PrefsHelper prefsHelper;
    UnifiedNativeAdView nativeAdView;
    /**
     * onCreate checks only whether this key is present, not its value.
     */
    public static String rateNowPrefKey = "rate_now";
    SharedPreferences prefs;
    private String prefsName = "rate_prefs";
    /**
     * Created with the activity, so it posts to that thread's looper; onDestroy clears its queue.
     */
    private final Handler handler = new Handler();

    private void showRateDialog(Context context) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_us);
        // Not cancelable, so only the three buttons close the prompt.
        dialog.setCancelable(false);
        rateCloseButton = dialog.findViewById(R.id.ivCloseRate);
        rateNowButton = dialog.findViewById(R.id.tv_rateNow);
        rateLaterButton = dialog.findViewById(R.id.tv_rateLater);
        rateNowButton.setOnClickListener(new RateNowListener(this, dialog));
        rateLaterButton.setOnClickListener(new RateLaterListener(this, dialog));
        rateCloseButton.setOnClickListener(new CloseDialogListener(this, dialog));
        dialog.show();
    }


    /**
     * Posted with a delay from onCreate to show the rate prompt on this activity.
     */
    class RateDialogRunnable implements Runnable {
        RateDialogRunnable() {
        }

        @Override
        public void run() {
            showRateDialog(ShareActivity.this);
        }
    }

    /**
     * Fills an inflated ad_unified view from the ad: the media view for video ads, otherwise the
     * first image, then headline, body, call to action, icon, price and store.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController video = nativeAd.getVideoController();
        video.setVideoLifecycleCallbacks(new VideoCallback(this));
        MediaView media = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView image = unifiedNativeAdView.findViewById(R.id.ad_image);
        // Only one of the media and image views stays visible.
        if (video.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(media);
            image.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(image);
            media.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            try {
                // A missing or empty image list is ignored, leaving the image view blank.
                image.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception ignored) {
            }
        }
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon is made INVISIBLE and keeps its space, while a missing price or store is
        // made GONE.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // Called after every asset view is registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Returns true if the package manager knows the package; an unknown name throws
     * NameNotFoundException, which gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void loadNativeAds() {
        // The ad unit comes from AppUtils.splashAdId; load results reach NativeAdLoadedListener
        // and AdLoaderListener.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppUtils.splashAdId);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        builder.withAdListener(new AdLoaderListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    // Removes the file's MediaStore entry, retrying with the absolute path if the canonical one matched nothing.
    public void deleteMediaFile(ContentResolver contentResolver, File file) {
        String path;
        try {
            // The canonical path resolves . and .. segments and links. For /a/b/../c.jpg it is
            // /a/c.jpg, while the absolute path keeps /a/b/../c.jpg, so the second delete below
            // tries that form.
            path = file.getCanonicalPath();
        } catch (IOException e) {
            // If canonicalisation fails, both attempts would use the absolute path, so the second
            // delete is skipped.
            path = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // delete returns the number of rows removed; 0 means no entry had this _data value.
        if (contentResolver.delete(contentUri, "_data=?", new String[]{path}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(path)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    public void scanMediaFile(Context context, String path) {
        // The scan result goes to MediaScanListener; this method returns before the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanListener(this, context));
    }

    public void scanFileForShare(Context context, String packageName, String path) {
        // Like scanMediaFile, but the target package is passed on to ShareScanListener.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new ShareScanListener(this, packageName, context));
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default, which finishes the activity.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // All three lookups run on every click, including delete and more.
        boolean facebookInstalled = isAppInstalled(this, "com.facebook.katana");
        boolean instagramInstalled = isAppInstalled(this, "com.instagram.android");
        boolean whatsappInstalled = isAppInstalled(this, "com.whatsapp");
        switch (view.getId()) {
            case R.id.share_delete:
                // The delete dialog is not cancelable; only its two text buttons close it.
                final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dailog_delete);
                dialog.setCancelable(false);
                TextView deleteNowText = dialog.findViewById(R.id.tv_deleteNow);
                TextView deleteLaterText = dialog.findViewById(R.id.tv_deleteLater);
                deleteNowText.setOnClickListener(new DeleteConfirmListener(this, dialog));
                deleteLaterText.setOnClickListener(new CancelDialogListener(this, dialog));
                dialog.show();
                return;
            case R.id.share_facebook:
                if (facebookInstalled) {
                    // Only a scan is started here; the package name travels to ShareScanListener.
                    scanFileForShare(this, "com.facebook.katana", AppUtils.imageUri);
                    return;
                } else {
                    Toast.makeText(this, "Facebook Not Installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.share_istagram:
                if (instagramInstalled) {
                    scanFileForShare(this, "com.instagram.android", AppUtils.imageUri);
                    return;
                } else {
                    Toast.makeText(this, "Instagram Not Installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.share_more:
                // There is no install check, so the more button always starts a scan of the image.
                scanMediaFile(this, AppUtils.imageUri);
                return;
            case R.id.share_whatsapp:
                if (whatsappInstalled) {
                    scanFileForShare(this, "com.whatsapp", AppUtils.imageUri);
                    return;
                } else {
                    Toast.makeText(this, "Whatsapp Not Installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);
        nativeAdContainer = findViewById(R.id.native_fbNatBan_share);
        prefsHelper = new PrefsHelper(this);
        // The font is loaded from assets once and set on the title, the five button labels and the
        // hint.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
        ((TextView) findViewById(androidx.media.R.id.title)).setTypeface(typeface);
        ((TextView) findViewById(R.id.what_txt)).setTypeface(typeface);
        ((TextView) findViewById(R.id.facebook_txt)).setTypeface(typeface);
        ((TextView) findViewById(R.id.istagram_txt)).setTypeface(typeface);
        ((TextView) findViewById(R.id.delete_txt)).setTypeface(typeface);
        ((TextView) findViewById(R.id.more_txt)).setTypeface(typeface);
        ((TextView) findViewById(R.id.hint)).setTypeface(typeface);
        // The ad request starts before the rest of the views are wired; its listener only needs
        // nativeAdContainer, which is found above.
        loadNativeAds();
        homeButton = findViewById(androidx.appcompat.R.id.home);
        homeButton.setOnClickListener(new HomeButtonListener(this));
        // Must be set before the delayed rate prompt runs, since its listeners edit prefs.
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Defaults to 0 when the key was never written.
        int share = prefs.getInt("iii", 0);
        // Example: on a first launch with no keys, rated is false and share is 0, so the prompt is
        // posted once and nothing is cleared.
        boolean rated = prefs.contains(rateNowPrefKey);
        if (!rated) {
            handler.postDelayed(new RateDialogRunnable(), 500L);
        }
        // A stored "iii" of 4 clears every key, including the rate keys, so the prompt also
        // returns on later launches; it is posted here only if the check above did not post it.
        if (share == 4) {
            prefsEditor = prefs.edit();
            prefsEditor.clear();
            prefsEditor.commit();
            if (rated) handler.postDelayed(new RateDialogRunnable(), 500L);
        }
        previewImage = findViewById(R.id.image1);
        deleteButton = findViewById(R.id.share_delete);
        facebookButton = findViewById(R.id.share_facebook);
        whatsappButton = findViewById(R.id.share_whatsapp);
        instagramButton = findViewById(R.id.share_istagram);
        moreButton = findViewById(R.id.share_more);
        backButtonLayout = findViewById(R.id.btnback);
        backButtonLayout.setOnClickListener(new ShareBackListener(this));
        // Each of these buttons sends its click to onClick here, which picks the action by view
        // id.
        deleteButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // AppUtils.imageUri is parsed as a URI here but used as a file path by
        // DeleteConfirmListener.
        previewImage.setImageURI(Uri.parse(AppUtils.imageUri));
        previewImage.setOnClickListener(new ShowImageListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rate prompt still pending may not show on the destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }
}
