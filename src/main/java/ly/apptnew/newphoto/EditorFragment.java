/*
 * Hosts the photo effect editor. onCreateView inflates the layout, wires the button listeners and
 * builds the BlazarModel renderer either from an image path in the intent or from the photo and
 * face points held by NewPhotoActivity, and onActivityCreated then hands the effect list to the
 * two effect pickers. A tap on an effect goes through onEffectClick, which applies free or already
 * matched effects at once and otherwise shows a dialog offering a rewarded video; AdEventListener
 * and RewardShowClickListener share the rewardPending, loadingShown and pendingEffect fields with
 * it. Save, share, delete and home actions go through renderer calls, snapshot threads or the
 * delete dialog.
 */
package ly.apptnew.newphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.io.File;

import ly.apptnew.ApptlyApplication;
import ly.apptnew.FlavorResolver;
import ly.apptnew.GLView;
import ly.apptnew.blazar.BlazarModel;
import ly.apptnew.blazar.BlazarModelFactory;
import ly.apptnew.effect.Effect;
import ly.apptnew.effect.EffectFactory;
import ly.apptnew.effectpicker.EffectView;
import ly.apptnew.effectpicker.EffectsHorizontalScrollView;
import ly.apptnew.home.PrefsHelper;
import ly.apptnew.storage.ImageStorage;

public class EditorFragment extends ResizableFragment
    implements EffectsHorizontalScrollView.EffectClickListener, PopupMenu.OnMenuItemClickListener
{

    public static final String TAG;
    private EffectView effectView;
    /**
     * Rebuilt on each locked-effect tap in onEffectClick, so it stays null until the first such
     * tap.
     */
    Dialog rewardDialog;
    /**
     * Set by the reward button and cleared in AdEventListener.onRewardedVideoCompleted.
     */
    boolean rewardPending;
    /**
     * Built once in onCreate and not cancelable; it is shown while a rewarded video is still
     * loading.
     */
    public Dialog loadingDialog;
    ImageButton deleteButton;
    Button saveButton;
    ImageView editApplyButton;
    EffectsHorizontalScrollView detailScrollView;
    /**
     * Filled from EffectFactory in onCreateView; stays null if setup threw before that point.
     */
    private Effect effects[];
    EffectsHorizontalScrollView effectsScrollView;
    GLView glView;
    public BlazarModel renderer;
    View previewView;
    /**
     * Effect currently handed to the renderer; null until the default or loaded effect class is
     * matched or applyEffect runs.
     */
    private Effect selectedEffect;
    ImageButton shareButton;
    private View messengerLayout;
    private LinearLayout adContainer;
    private LinearLayout backButton;
    private LinearLayout originalButton;
    ImageView originalImage;
    private TextView titleText;
    PrefsHelper prefsHelper;
    private RelativeLayout mainLayout;
    /**
     * Obtained in onCreate and shared with the ad listeners; it must exist before
     * loadInterstitialAd runs.
     */
    RewardedVideoAd rewardedAd;
    /**
     * Last effect tapped; AdEventListener applies it after the video completes.
     */
    Effect pendingEffect;
    Handler handler;
    public boolean initialized;
    /**
     * Non-null only when the activity was started with a "load_image" extra, and it then selects
     * the load-from-disk branches in onCreateView, onOptionsItemSelected and saveEditedImage.
     */
    public String imagePath;
    private boolean resumed;
    /**
     * True while the loading dialog waits, so AdEventListener shows the ad once it loads.
     */
    boolean loadingShown;

    public EditorFragment()
    {
        handler = new Handler();
        initialized = false;
        imagePath = null;
        resumed = false;
        loadingShown = false;
    }

    /**
     * Margins change only when the view's layout params support them, otherwise the call does
     * nothing; requestLayout makes new margins take effect.
     */
    private void setViewMargins(View view, int left, int top, int right, int bottom)
    {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * A smart banner is added to adContainer and loaded only when AppUtils.isOnline reports a
     * connection; offline the container stays empty. It must run after adContainer is looked up in
     * onCreateView.
     */
    private void loadBannerAd()
    {
        if (AppUtils.isOnline(getContext()))
        {
            AdView adView = new AdView(getContext());
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(AppUtils.bannerAdId);
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * A load with a fresh AdEventListener is requested only while rewardedAd.isLoaded() returns false.
     * Otherwise the call does nothing.
     */
    void loadInterstitialAd()
    {
        if (!rewardedAd.isLoaded())
        {
            rewardedAd.setRewardedVideoAdListener(new AdEventListener(this));
            rewardedAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
        }
    }

    /**
     * Nothing happens, and nothing is retried, while rewardedAd.isLoaded() is false.
     */
    void showInterstitialIfLoaded()
    {
        if (rewardedAd.isLoaded())
        {
            rewardedAd.show();
        }
    }

    /**
     * Stores the effect, passes it to the renderer and calls onResume directly so
     * renderer.resetSnapshot drops any snapshot of the previous effect; the constant true becomes
     * onEffectClick's result.
     */
    public boolean applyEffect(Effect effect)
    {
        selectedEffect = effect;
        renderer.setEffect(selectedEffect);
        onResume();
        return true;
    }

    /**
     * Returns true when the effect was applied now, and false when the reward dialog was shown
     * instead or building it failed.
     */
    @Override
    public boolean onEffectClick(Effect effect, EffectView effectview)
    {
        pendingEffect = effect;
        effectView = effectview;
        Log.e("editorlog ", (new StringBuilder()).append("effect ").append(effect.getTitle()).toString());
        Log.e("editorlog ", (new StringBuilder()).append("effectView ").append(effectview.getEffect()).toString());
        if (pendingEffect.isFree())
        {
            return applyEffect(pendingEffect);
        }
        try
        {
            // A non-free effect for which AppUtils.hasMatchingTitle holds is applied without the
            // reward dialog.
            if (AppUtils.hasMatchingTitle(pendingEffect))
            {
                return applyEffect(pendingEffect);
            }
            // Locked effect: offer a rewarded video to unlock it
            rewardDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            // ColorDrawable(0) is fully transparent, so only the layout's own content shows over
            // the translucent fullscreen theme.
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            rewardDialog.setContentView(R.layout.reward_ads_lay);
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/font1.ttf");
            ((TextView)rewardDialog.findViewById(R.id.tv_1)).setTypeface(typeface);
            ((RelativeLayout)rewardDialog.findViewById(R.id.btn_show)).setOnClickListener(new RewardShowClickListener(this));
            ((ImageView)rewardDialog.findViewById(R.id.btn_cancel)).setOnClickListener(new RewardCancelClickListener(this));
            rewardDialog.show();
        }
        catch (Exception exception)
        {
            // A failure while building the dialog is logged and the tap falls through to return
            // false, leaving the effect unapplied.
            Log.e("error", (new StringBuilder()).append("").append(exception.getMessage()).toString());
        }
        return false;
    }

    public void showDeleteConfirmDialog()
    {
        (new DeleteConfirmDialogFragment()).show(getFragmentManager(), "confirm_delete_dialog");
    }

    /**
     * The snapshot is requested before SnapshotSaveThread starts, the same pairing captureAndShare
     * uses with SnapshotWaitThread.
     */
    public void captureSnapshotAndExit()
    {
        renderer.takeSnapshot();
        (new SnapshotSaveThread(this)).start();
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        resizeView(previewView);
        // effects or renderer stays null if setup in onCreateView threw before it was assigned. The
        // pickers then stay unwired.
        if (effects != null && renderer != null)
        {
            effectsScrollView.setEffects(effects);
            effectsScrollView.setOnEffectClickListener(this);
            detailScrollView.setOnEffectClickListener(this);
            // setSelectedEffect is skipped for an empty list; selectedEffect itself may still be
            // null when no effect class matched.
            if (effects.length > 0)
            {
                effectsScrollView.setSelectedEffect(selectedEffect);
            }
            renderer.updateEffectsHorizontalScrollView();
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        loadingDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        loadingDialog.setContentView(R.layout.reward_ads_loding);
        // Not cancelable, so the user cannot close it while waiting;
        // AdEventListener.onRewardedVideoAdLoaded dismisses it.
        loadingDialog.setCancelable(false);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/font1.ttf");
        ((TextView)loadingDialog.findViewById(R.id.tv_1)).setTypeface(typeface);
        // rewardedAd must be assigned before loadInterstitialAd, which reads it.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(getContext());
        loadingShown = false;
        // Preloading here lets a later tap on the reward dialog show the video at once.
        loadInterstitialAd();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater)
    {
        super.onCreateOptionsMenu(menu, menuinflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        setHasOptionsMenu(true);
        View view = layoutinflater.inflate(R.layout.fragment_effects, viewgroup, false);
        adContainer = view.findViewById(R.id.adlayout);
        loadBannerAd();
        prefsHelper = new PrefsHelper(getContext());
        glView = view.findViewById(R.id.glView);
        previewView = view.findViewById(R.id.preview);
        effectsScrollView = view.findViewById(R.id.effects_scroll_view);
        detailScrollView = view.findViewById(R.id.detail_scroll_view);
        shareButton = view.findViewById(R.id.shareButton);
        deleteButton = view.findViewById(R.id.buttonDelete);
        editApplyButton = view.findViewById(R.id.edit_apply_button);
        saveButton = view.findViewById(R.id.buttonSave);
        mainLayout = view.findViewById(R.id.main_lay);
        // String.matches must match the whole string, so only a mode exactly equal to "camera"
        // keeps main_lay visible with a top margin of 30.
        if (AppUtils.selectedMode.matches("camera"))
        {
            setViewMargins(mainLayout, 0, 30, 0, 0);
        } else
        {
            mainLayout.setVisibility(View.GONE);
        }
        messengerLayout = view.findViewById(R.id.messengerLayout);
        titleText = view.findViewById(R.id.txt_title);
        backButton = view.findViewById(R.id.btnback);
        originalButton = view.findViewById(R.id.btnorignal);
        originalImage = view.findViewById(R.id.origanlimage);
        resizeView(originalImage);
        originalButton.setOnTouchListener(new ShowOnPressListener(this));
        backButton.setOnClickListener(new EditorBackClickListener(this));
        messengerLayout.setOnClickListener(new MessengerClickListener(this));
        saveButton.setOnClickListener(new CaptureClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        editApplyButton.setOnClickListener(new ApplyClickListener(this));
        Class effectClass = null;
        resizeView(glView);
        try
        {
            if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().containsKey("load_image"))
            {
                imagePath = getActivity().getIntent().getExtras().getString("load_image");
                // The image is copied into working storage before the renderer is built from that
                // directory, and the effect stored with it becomes the one to preselect.
                ImageStorage.importImage(imagePath);
                renderer = BlazarModelFactory.createModel(getActivity(), ImageStorage.getWorkingImageDir());
                effectClass = renderer.getEffect().getClass();
            } else
            if (getString(R.string.default_effect).length() > 0)
            {
                effectClass = Class.forName(getResources().getString(R.string.default_effect));
            }
            effects = EffectFactory.getEffects();
            selectedEffect = null;
            if (effectClass != null)
            {
                // Linear search by exact class: for effects [A, B, C] and effectClass B, index
                // goes 0 then 1 and selectedEffect becomes B; with no match it stays null.
                int effectCount = effects.length;
                int index = 0;
                while (index < effectCount) 
                {
                    Effect effect = effects[index];
                    if (!effect.getClass().equals(effectClass))
                    {
                        index++;
                    } else
                    {
                        selectedEffect = effect;
                        break;
                    }
                }
            }
            // A null imagePath means the photo comes from NewPhotoActivity in memory; the renderer
            // is built only here, after selectedEffect is known, because it is passed in.
            if (imagePath == null)
            {
                NewPhotoActivity newphotoactivity = (NewPhotoActivity)getActivity();
                renderer = BlazarModelFactory.createModel(getActivity(), ImageStorage.getWorkingImageDir(), newphotoactivity.getPhoto(), newphotoactivity.getFacePoints(), selectedEffect, newphotoactivity.isMale());
                originalImage.setImageBitmap(newphotoactivity.getPhoto());
            }
        }
        catch (Exception exception)
        {
            // The view is still returned on failure, with renderer or effects possibly null, which
            // onActivityCreated, onResume and onViewCreated check.
            Log.e(TAG, "Could not initialize Blazar rendering", exception);
            Toast.makeText(getActivity(), "An error occurred setting up the animation effect", Toast.LENGTH_LONG).show();
            return view;
        }
        try
        {
            // Exceptions from initRenderer are ignored and the view is returned regardless.
            glView.initRenderer(renderer);
        }
        catch (Exception exception) { }
        return view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        // Returns false only for unknown ids; action_more_apps is consumed without any action.
        switch (menuitem.getItemId())
        {
        default:
            return false;

        case R.id.action_save: 
            saveImageToGallery();
            break;

        case R.id.action_more_apps: 
            break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        int itemId = menuitem.getItemId();
        if (itemId != android.R.id.home)
        {
            if (itemId != R.id.action_share)
            {
                return super.onOptionsItemSelected(menuitem);
            }
            // action_share only shows a notice and returns false, so the event is not reported as
            // consumed.
            Toast.makeText(getActivity(), R.string.notice_taking_snapshot, Toast.LENGTH_LONG).show();
            return false;
        }
        // Home is handled in this order: flavor 12 pops the back stack, then an open detail view
        // is closed. An unchanged loaded image finishes with RESULT_OK, and anything else
        // goes to captureSnapshotAndExit.
        if (FlavorResolver.getFlavorId() == 12)
        {
            getFragmentManager().popBackStack();
            return true;
        }
        if (detailScrollView.getVisibility() == View.VISIBLE)
        {
            renderer.closeDetailView();
            return true;
        }
        // Read before prepareToGoBackToScrollView runs, so it reflects the state on entry.
        boolean effectChanged = renderer.didChangeEffect();
        renderer.prepareToGoBackToScrollView();
        if (imagePath != null && !effectChanged)
        {
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            getActivity().finish();
            return true;
        }
        captureSnapshotAndExit();
        return false;
    }

    @Override
    public void onResume()
    {
        // Runs on real resumes and also when applyEffect calls it; either way resetSnapshot drops
        // a stale snapshot once a renderer exists.
        super.onResume();
        if (resumed)
        {
            resumed = false;
        }
        if (renderer != null)
        {
            renderer.resetSnapshot();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        if (renderer != null)
        {
            renderer.setupSlideView();
        }
        // The delete button is found through the activity, and the result replaces the view
        // parameter.
        view = getActivity().findViewById(R.id.buttonDelete);
        // Delete is INVISIBLE, keeping its space, when there are no stored images.
        if (ImageStorage.listImageFiles() == null || ImageStorage.listImageFiles() != null && ImageStorage.listImageFiles().length == 0)
        {
            view.setVisibility(View.INVISIBLE);
        } else
        {
            view.setVisibility(View.VISIBLE);
        }
        ((NewPhotoActivity)getActivity()).initProgressBar();
        // Flavors 13 and 10 tint share and delete red, flavor 12 hides share while keeping its
        // space, and other flavors leave both unchanged.
        if (FlavorResolver.getFlavorId() != 13 && FlavorResolver.getFlavorId() != 10)
        {
            if (FlavorResolver.getFlavorId() != 12)
            {
                return;
            }
        } else
        {
            shareButton.setColorFilter(Color.parseColor("#FFFF0000"));
            deleteButton.setColorFilter(Color.parseColor("#FFFF0000"));
            return;
        }
        shareButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Order: show progress, save feature points, apply the edit in the engine's lib, export to
     * imagePath and set didEdit when the image came from disk, then set shouldExitEditMode and
     * hide progress.
     */
    public void saveEditedImage()
    {
        renderer.showProgressBar();
        renderer.saveFeaturePoints();
        renderer.getEngine().getLib().applyEditResult();
        if (imagePath != null)
        {
            ImageStorage.exportWorkingImage(new File(imagePath));
            renderer.didEdit = true;
        }
        renderer.shouldExitEditMode = true;
        renderer.hideProgressBar();
    }

    public BlazarModel getRenderer()
    {
        return renderer;
    }

    /**
     * Asks the media scanner to index AppUtils.imageUri with no MIME types; ScanCompletedListener
     * then continues to the ad and share step.
     */
    public void scanSavedFile()
    {
        MediaScannerConnection.scanFile(ApptlyApplication.getAppContext(), new String[] {
            AppUtils.imageUri
        }, null, new ScanCompletedListener(this));
    }

    public void shareImage()
    {
        captureAndShare();
    }

    public void saveImageToGallery()
    {
        renderer.saveImageToGallery();
    }

    public void captureAndShare()
    {
        renderer.takeSnapshot();
        (new SnapshotWaitThread(this)).start();
    }

    /**
     * Does nothing while the renderer is null, as after a failed setup in onCreateView.
     */
    public void refreshEffectsScrollView()
    {
        if (renderer != null)
        {
            renderer.updateEffectsHorizontalScrollView();
        }
    }

    static 
    {
        TAG = "y";
    }

    /**
     * Static nested class, so the system can recreate the dialog without an outer instance; its
     * buttons route to DeleteConfirmListener, which deletes and finishes, and
     * DeleteCancelListener, which does nothing.
     */
    public static class DeleteConfirmDialogFragment extends DialogFragment
    {
        @Override
        public Dialog onCreateDialog(Bundle bundle)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.delete_title);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage(R.string.delete_message);
            builder.setPositiveButton(R.string.delete, new DeleteConfirmListener(this));
            builder.setNegativeButton(R.string.cancel, new DeleteCancelListener(this));
            return builder.create();
        }
    }
}
