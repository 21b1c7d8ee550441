/*
 * Keeps the face-effect picker's state in step with the native GL effect engine and with the main
 * and detail button bars of NewPhotoActivity. setEffect is the entry point for a tapped button: it
 * updates one on/off flag per effect group plus the current main mode, detail style and hair
 * colour, sends the matching mode and index to the engine through GL2JNILib, and then either opens
 * the detail bar for a main button or refreshes button images. selectButtonAtIndex,
 * unselectButtonAtIndex, resetMonsterButton and the two update methods read those flags to pick
 * each button's on or off drawable, so the flags must change before they run. Main buttons use
 * mode numbers below 103; detail buttons use the constants below, whose offset from a group base
 * is the index the engine receives. The main vampire, wolf, zombie and robot buttons clear every
 * other group except filter and sketch, and the fat, bald, old, stache, brow, beard and nose main
 * buttons clear those four monster flags.
 */
package ly.apptnew.effectify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.apptly.glJni.GL2JNILib;
import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.blazar.BlazarModel;
import ly.apptnew.effect.Effect;
import ly.apptnew.effect.FacePoints;
import ly.apptnew.effectpicker.EffectView;
import ly.apptnew.effectpicker.EffectsHorizontalScrollView;
import ly.apptnew.newphoto.NewPhotoActivity;

/**
 * Builds on BlazarModel and uses its inherited members: mContext is cast to NewPhotoActivity
 * throughout, engine supplies the GL2JNILib, and isMale, face, bitmap, isSetUp, shouldResetEvent,
 * shouldAnimateMessengerButton and effect are assigned or read here without being declared in this
 * class.
 */
public class EffectifyModel extends BlazarModel {

    /**
     * Fat detail codes. setEffect sends the code minus FAT0 as the engine index, so FAT0 gives 0
     * and FAT4 gives 4, and the main fat button starts on FAT2, which is index 2.
     */
    public static final int FAT0 = 200;
    public static final int FAT1 = 201;
    public static final int FAT2 = 202;
    public static final int FAT3 = 203;
    public static final int FAT4 = 204;
    /**
     * The bald group has no code at 300 below BALD1: BALD1 is its own base, so the engine index is
     * the code minus BALD1, giving 0 for BALD1 and 12 for BALD13, and the main bald button starts
     * on BALD1.
     */
    public static final int BALD1 = 300;
    public static final int BALD2 = 301;
    public static final int BALD3 = 302;
    public static final int BALD4 = 303;
    public static final int BALD5 = 304;
    public static final int BALD6 = 305;
    public static final int BALD7 = 306;
    public static final int BALD8 = 307;
    public static final int BALD9 = 308;
    public static final int BALD10 = 309;
    public static final int BALD11 = 310;
    public static final int BALD12 = 311;
    public static final int BALD13 = 312;
    /**
     * Old detail codes, index code minus OLD0 (0 to 4); the main old button starts on OLD0 when
     * old is off.
     */
    public static final int OLD0 = 500;
    public static final int OLD1 = 501;
    public static final int OLD2 = 502;
    public static final int OLD3 = 503;
    public static final int OLD4 = 504;
    /**
     * Stache codes share the base 600 with the two beard codes 613 and 614: the hair-mode index is
     * the code minus 600, so STACHE_HANDLEBAR, the style the main stache button starts on, is 3
     * and STACHE_STACHEGOATEE is 15. STACHE_NONE has no case in any switch of this class.
     */
    public static final int STACHE_NONE = 600;

    public static final int STACHE_CHEVRON = 601;
    public static final int STACHE_HORSESHOE = 602;
    public static final int STACHE_HANDLEBAR = 603;
    public static final int STACHE_TOOTHBRUSH = 604;

    public static final int STACHE_HUNGARIAN = 605;
    public static final int STACHE_PENCIL = 606;
    public static final int STACHE_PETITE = 607;
    public static final int STACHE_DALI = 608;
    public static final int STACHE_ENGLISH = 609;

    public static final int STACHE_WALRUS = 610;
    public static final int STACHE_FUMANCHU = 611;

    public static final int STACHE_BAT = 612;

    public static final int STACHE_STACHEGOATEE = 615;

    /**
     * selectButtonAtIndex returns for STACHE_IAP before any image or bar is touched. setEffect has
     * no case for it, so as a code above 103 it still reaches super.setEffect.
     */
    public static final int STACHE_IAP = 699;

    /**
     * Brow detail codes, index code minus BROW0, so BROW4 sends 4. selectButtonAtIndex also
     * matches the literal codes 1303, 1305 and 1306, while setEffect's brow cases cover only
     * BROW0, BROW1, BROW2 and BROW4.
     */
    public static final int BROW0 = 1300;

    public static final int BROW1 = 1301;

    public static final int BROW2 = 1302;

    public static final int BROW4 = 1304;

    // "Unibrow", "Caveman", "Murayama", "Spock", "Groucho", // "No Brow",
    // "Pencil"

    public static final int BEARD_BATBEARD = 710;

    public static final int BEARD_COLONEL = 711;

    public static final int BEARD_MUSKETEER = 712;

    /**
     * BEARD_CLAUS and BEARD_FRIENDLYMUTTONCHOPS sit in the 600 block but belong to the beard
     * group. The beard hair mode also subtracts 600, giving 13 and 14, and BEARD_CLAUS is the
     * style the main beard button starts on.
     */
    public static final int BEARD_CLAUS = 613;

    public static final int BEARD_FRIENDLYMUTTONCHOPS = 614;

    /**
     * Nose detail codes; the engine gets the code minus NOSE0, so NOSE1 is 1 and NOSE10 is 10.
     * NOSE0 itself is used only as that base and has no case in either switch.
     */
    public static final int NOSE0 = 1200;

    public static final int NOSE1 = 1201;

    public static final int NOSE6 = 1206;

    public static final int NOSE7 = 1207;

    public static final int NOSE8 = 1208;

    public static final int NOSE9 = 1209;

    public static final int NOSE10 = 1210;

    /**
     * Beard codes from 700 keep the same minus-600 offset as the rest of the beard group, so
     * BEARD_ANCHOR goes to the engine as 100, BEARD_ZAPPA as 108, and BEARD_BATBEARD to
     * BEARD_MUSKETEER as 110 to 112.
     */
    public static final int BEARD_ANCHOR = 700;

    public static final int BEARD_BALBO = 701;

    public static final int BEARD_CHINCURTAIN = 702;

    /**
     * chin strap
     */

    public static final int BEARD_CHINSTRAP = 703;

    public static final int BEARD_GOATEE = 704;


    public static final int BEARD_HOLLYWOODIAN = 705;

    public static final int BEARD_MUTTONCHOPS = 706;

    public static final int BEARD_SOULPATCH = 707;

    public static final int BEARD_ZAPPA = 708;

    /**
     * Like STACHE_IAP, BEARD_IAP makes selectButtonAtIndex return at once and has no case in
     * setEffect.
     */
    public static final int BEARD_IAP = 799;

    /**
     * Wolf detail codes, index code minus WOLF0 (0 to 4); the main wolf button starts on WOLF0
     * when wolf is off.
     */
    public static final int WOLF0 = 800;

    public static final int WOLF1 = 801;

    public static final int WOLF2 = 802;

    public static final int WOLF3 = 803;

    public static final int WOLF4 = 804;

    /**
     * Zombie detail codes, index code minus ZOMBIE0 (0 to 6), sent with engine mode 13.
     */
    public static final int ZOMBIE0 = 900;

    public static final int ZOMBIE1 = 901;

    public static final int ZOMBIE2 = 902;

    public static final int ZOMBIE3 = 903;

    public static final int ZOMBIE4 = 904;

    public static final int ZOMBIE5 = 905;

    public static final int ZOMBIE6 = 906;

    /**
     * Vampire detail codes, index code minus VAMPIRE0 (0 to 4), sent with engine mode 5.
     */
    public static final int VAMPIRE0 = 1000;

    public static final int VAMPIRE1 = 1001;

    public static final int VAMPIRE2 = 1002;

    public static final int VAMPIRE3 = 1003;

    public static final int VAMPIRE4 = 1004;

    /**
     * Robot detail codes, index code minus ROBOT0 (0 to 7), sent with engine mode 15.
     */
    public static final int ROBOT0 = 1100;

    public static final int ROBOT1 = 1101;

    public static final int ROBOT2 = 1102;

    public static final int ROBOT3 = 1103;

    public static final int ROBOT4 = 1104;

    public static final int ROBOT5 = 1105;

    public static final int ROBOT6 = 1106;

    public static final int ROBOT7 = 1107;

    /**
     * Filter detail codes, index code minus FILTER0, sent with engine mode 101. FILTER0 always
     * sets the filter flag false, while FILTER1 to FILTER17 toggle it; their buttons show state
     * through the selection view instead of a drawable.
     */
    public static final int FILTER0 = 1400;

    public static final int FILTER1 = 1401;

    public static final int FILTER2 = 1402;

    public static final int FILTER3 = 1403;

    public static final int FILTER4 = 1404;

    public static final int FILTER5 = 1405;

    public static final int FILTER6 = 1406;

    public static final int FILTER7 = 1407;

    public static final int FILTER8 = 1408;

    public static final int FILTER9 = 1409;

    public static final int FILTER10 = 1410;

    public static final int FILTER11 = 1411;

    public static final int FILTER12 = 1412;

    public static final int FILTER13 = 1413;

    public static final int FILTER14 = 1414;

    public static final int FILTER15 = 1415;

    public static final int FILTER16 = 1416;

    public static final int FILTER17 = 1417;

    /**
     * EDIT has its own case in setEffect, which hides two activity views and enters edit mode
     * without changing any effect flag or engine mode.
     */
    public static final int EDIT = 9999;

    /**
     * Hair colour codes; the engine colour index is the code minus 10000, so BLACK, the colour
     * stache and beard start with, is 0 and GREY is 3. A colour tap recolours whichever of stache
     * (3) or beard (6) is currentEffect.
     */
    public static final int HAIR_COLOR_BLACK = 10000;
    public static final int HAIR_COLOR_BLONDE = 10001;
    public static final int HAIR_COLOR_BROWN = 10002;
    public static final int HAIR_COLOR_GREY = 10003;

    /**
     * One flag per effect group, true while that group is applied. The button-image code in this
     * class reads only these flags to choose on or off drawables, so setEffect changes a flag
     * before images are refreshed. All start false, by default or through the second constructor.
     */
    boolean bFilterOn, bNoseOn, bRobotOn,
            bSketchOn, bVampireOn, bWolfOn, bZombieOn, bBrowOn, bBaldOn,
            bBeardOn, bStacheOn, bOldOn, bFatOn;
    // Handler
    public static final Handler handler = new Handler();
    /**
     * Hair colour code last chosen, or -1 before any; kept as the full code and reduced by 10000
     * when sent to the engine.
     */
    int currentDetailColor = -1;
    /**
     * Detail code of the style now applied, or -1 after a tap switched its group off. The toggle
     * cases compare each tap against it, so tapping the same code twice turns the group off.
     */
    int currentDetailEffect = -1;
    /**
     * Main mode whose detail bar is open (0 to 15, 100 or 101), or -1 after closeDetailView.
     * Colour taps use it to pick the stache or beard hair mode, and updateEffectViews uses it to
     * rebuild the detail bar.
     */
    int currentEffect = -1;
    /**
     * Becomes true on the first effect that reaches the end of setEffect, so
     * shouldAnimateMessengerButton is raised only that once.
     */
    boolean didShowMessengerButton;
    /**
     * Visibility saved by the EDIT case before hiding these views and restored by exitEditMode.
     * Until EDIT runs, both hold 0, which is View.VISIBLE.
     */
    int messengerButtonVisibility;
    int chooseEffectTextFrameLayoutVisibility;
    /**
     * Written for each child visited in updateEffectViews' loop, so after the loop it holds the
     * effect of the last detail view.
     */
    private Effect lastEffect;
    /**
     * Only ever assigned 0, by selectButtonAtIndex when a filter code is handled.
     */
    private int selected = 0;
    /**
     * 1 while the filter flag is on, 0 otherwise; written for filter codes in selectButtonAtIndex
     * and read at its end to show or hide the filter button's selection view.
     */
    private int showFilterMarker = 0;

    /**
     * Re-opens a stored face: the first frame loads it from imageDirPath instead of a bitmap.
     */
    public EffectifyModel(Context context, String imageDirPath) {
        // The base class is built from the stored directory and readEffectFile restores the saved
        // effect; isSetUp is false here, whereas the bitmap constructor sets it true.
        super(context, imageDirPath);
        readEffectFile();
        isSetUp = false;
    }

    /**
     * Builds a model for a new face: the bitmap seeds the base class, originalEffect is saved,
     * every group flag starts false and the engine's effects are reset so no effect is applied at
     * the start.
     */
    public EffectifyModel(Context context, String flurryApiKey,
                          Bitmap bitmap, FacePoints face, Effect originalEffect,
                          boolean isMale) {

        super(context, flurryApiKey);
        this.isMale = isMale;
        initializeCreate(bitmap);
        saveEffect(originalEffect);
        shouldResetEvent = true;
        isSetUp = true;
        this.face = face;
        this.bitmap = bitmap;
        // The flags are cleared one by one so the Java state agrees with the engine reset just
        // below; every image method reads these flags.
        this.bFilterOn = false;
        this.bNoseOn = false;
        this.bRobotOn = false;
        this.bSketchOn = false;
        this.bVampireOn = false;
        this.bWolfOn = false;
        this.bZombieOn = false;
        this.bBrowOn = false;
        this.bBaldOn = false;
        this.bBeardOn = false;
        this.bStacheOn = false;
        this.bOldOn = false;
        this.bFatOn = false;

        // Clears all effects in the native engine, matching the all-false flags above.
        engine.getLib().resetEffects();

        // Lets the first applied effect raise shouldAnimateMessengerButton at the end of
        // setEffect.
        didShowMessengerButton = false;

    }

    /**
     * Returns from the detail bar to the main bar: clears currentEffect, cross-fades the two bars
     * over 200 ms and redraws the main buttons from the flags. handleActionDown calls it when the
     * photo is touched while the detail bar is visible.
     */
    @Override
    public void closeDetailView() {
        if (mContext != null) {

            currentEffect = -1;

            final View detailView = ((NewPhotoActivity) mContext)
                    .findViewById(R.id.detail_scroll_view);
            if (detailView != null) {
                // The listener hides the detail bar only when its fade ends, because an alpha
                // animation alone leaves the view visible and still receiving touches. setEffect
                // clears this listener before reopening the bar, so a late onAnimationEnd cannot
                // hide it again.
                detailView.animate().alpha(0.0f).setDuration(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                detailView.setVisibility(View.INVISIBLE);
                            }
                        });
            }


            final View effectsView = ((NewPhotoActivity) mContext)
                    .findViewById(R.id.effects_scroll_view);
            if (effectsView != null) {
                // Only the main bar's alpha is animated; this class never changes its visibility,
                // setEffect fading it to 0 and this method back to 1.
                effectsView.animate().alpha(1.0f).setDuration(200);
            }

            // Redraws the main images so they reflect detail taps made while the detail bar was
            // open, such as a group switched off by tapping its current style again.
            updateEffectsHorizontalScrollView();

        }
    }

    /**
     * Leaves edit mode through the base class, then restores the two views the EDIT case hid,
     * using the visibilities it saved.
     */
    @Override
    public void exitEditMode() {

        super.exitEditMode();

        // If setEffect never handled EDIT, both saved values are still 0, View.VISIBLE, so both
        // views are shown.
        if (mContext != null) {
            ((NewPhotoActivity) mContext)
                    .findViewById(R.id.messengerLayout)
                    .setVisibility(messengerButtonVisibility);
            ((NewPhotoActivity) mContext)
                    .findViewById(R.id.chooseEffectTextFrameLayout)
                    .setVisibility(chooseEffectTextFrameLayoutVisibility);
        }
    }

    /**
     * Treats a touch on the photo as leaving the detail bar: when it is visible, closeDetailView
     * fades it out and resets currentEffect.
     */
    @Override
    public void handleActionDown() {

        if (mContext != null) {
            View detailScrollView = ((NewPhotoActivity) mContext)
                    .findViewById(R.id.detail_scroll_view);
            if (detailScrollView.getVisibility() == View.VISIBLE) {
                closeDetailView();
            }
        }
    }

    /**
     * On touch release the engine is told through didEditEnough; nothing happens when there is no
     * context.
     */
    @Override
    public void handleActionUp() {

        if (mContext != null) {

            engine.getLib().didEditEnough();

        }
    }

    /**
     * A Callback Interface to let the user know when the operation (such as making
     * an inAppPurchase) has succeeded.
     */
    public interface IABTestCallback {
        /**
         * Operation was successful.
         */
        public void success();

        /**
         * Operation was not successful
         */
        public void error();
    }

    // This is Debug version of in app purchase.
    public void purchaseDebug(final IABTestCallback doneFinal) {
        // Simulates a purchase: a background thread waits one second, then posts success to the
        // static handler, so the callback runs on that handler's thread, the thread that first
        // initialised this class. error is never called.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the catch swallows the exception and success is
                    // never delivered.
                    Thread.sleep(1000);
                    // Don't forget to run this on the UI thread
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            // Call Done function outside
                            doneFinal.success();
                        }

                    });

                } catch (Exception ignored) {
                }
            }

        }).start();
    }

    // Reset Monster Button
    public void resetMonsterButton(int effectMode) {

        // Every monster button whose mode differs from effectMode has its flag cleared and gets
        // its off image. The button matching effectMode keeps its state. Monster modes are
        // vampire 5, wolf 10, zombie 13 and robot 15.
        if (mContext != null) {
            // The main bar is looked up on each call, so mContext has to be a NewPhotoActivity
            // holding effects_scroll_view.
            EffectsHorizontalScrollView effectsScrollView = ((NewPhotoActivity) mContext)
                    .findViewById(R.id.effects_scroll_view);

            LinearLayout effectsContainer = effectsScrollView.getContainer();

            if (effectsContainer != null && effectsContainer.getChildCount() > 0) {
                for (int idx = 0; idx < effectsContainer.getChildCount(); ++idx) {
                    EffectView effectView = (EffectView) effectsContainer
                            .getChildAt(idx);
                    if (effectView != null) {
                        int resUnselected = -1;
                        // Each view's main mode comes from getEffectMode(true). Example:
                        // effectMode 10 turns the zombie, vampire and robot buttons off and clears
                        // their flags, while the wolf button reaches continue and keeps its image;
                        // a non-monster mode such as 0 resets all four.
                        if ((effectView.getEffect().getEffectMode(true) == 13)
                                && (effectMode != 13)) {
                            bZombieOn = false;
                            resUnselected = R.drawable.effectify_zombify_136x136_bttn_off;
                        } else if ((effectView.getEffect().getEffectMode(true) == 10)
                                && (effectMode != 10)) {
                            bWolfOn = false;
                            resUnselected = R.drawable.effectify_wolfify_136x136_bttn_off;
                        } else if ((effectView.getEffect().getEffectMode(true) == 5)
                                && (effectMode != 5)) {
                            bVampireOn = false;
                            resUnselected = R.drawable.effectify_vampify_136x136_bttn_off;
                        } else if ((effectView.getEffect().getEffectMode(true) == 15)
                                && (effectMode != 15)) {
                            bRobotOn = false;
                            resUnselected = R.drawable.effectify_robot_136x136_bttn_off;
                        } else {
                            continue;
                        }
                        effectView.setEffectButtonImage(resUnselected);
                    }
                }
            }
        }

    }

    // Select a button at certain index, as well as reset monster buttons
    void selectButtonAtIndex(int effectMode) {

        // the monster buttons are handled specifically; filter and sketch lie over a monster
        if (effectMode < 103 && effectMode != 101 && effectMode != 8) {
            resetMonsterButton(effectMode);
        }

        // Each case picks one button's on or off drawable from its group flag, so the flag must
        // already be updated; setEffect posts this call after its own changes.
        int resSelected = -1;

        // Main modes map to the large main-bar images and detail codes to per-style images; hair
        // colours have no flag and always take their on image.
        switch (effectMode) {
            case 0: // fat
                if (!bFatOn)
                    resSelected = R.drawable.effectify_fatify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_fatify_136x136_bttn_on;
                break;
            case 1: // bald
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_baldify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_baldify_136x136_bttn_on;
                break;
            case 2: // old
                if (!bOldOn)
                    resSelected = R.drawable.effectify_oldify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_oldify_136x136_bttn_on;
                break;
            case 3: // stache
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_stacheify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_stacheify_136x136_bttn_on;

                break;
            case 4: // brow
                if (!bBrowOn)
                    resSelected = R.drawable.effectify_browify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_browify_136x136_bttn_on;
                break;
            case 5: // vampire
                if (!bVampireOn)
                    resSelected = R.drawable.effectify_vampify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_vampify_136x136_bttn_on;
                break;
            case 6: // beard
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beardify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_beardify_136x136_bttn_on;
                break;

            case 100: // nose
                if (!bNoseOn)
                    resSelected = R.drawable.effectify_nose_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_nose_136x136_bttn_on;
                break;
            case 101: // filter
                if (!bFilterOn)
                    resSelected = R.drawable.effectify_filter_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_filter_136x136_bttn_on;
                break;

            case 13: // zombie
                if (!bZombieOn)
                    resSelected = R.drawable.effectify_zombify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_zombify_136x136_bttn_on;
                break;
            case 15: // robot
                if (!bRobotOn)
                    resSelected = R.drawable.effectify_robot_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_robot_136x136_bttn_on;
                break;
            case 10: // wolf
                if (!bWolfOn)
                    resSelected = R.drawable.effectify_wolfify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_wolfify_136x136_bttn_on;
                break;

            case 8: // sketch
                if (!bSketchOn)
                    resSelected = R.drawable.effectify_sketchify_136x136_bttn_off;
                else
                    resSelected = R.drawable.effectify_sketchify_136x136_bttn_on;
                break;

            // The literal codes 1108 to 1112 fall through to NOSE1's pointy images.
            case 1108:
            case 1109:
            case 1110:
            case 1111:
            case 1112:
            case NOSE1:
                if (!bNoseOn)
                    resSelected = R.drawable.effectify_noses_pointy_off;
                else // clicked on
                    resSelected = R.drawable.effectify_noses_pointy_on;
                break;
            case NOSE6:
                if (!bNoseOn)
                    resSelected = R.drawable.effectify_noses_pointy_off;
                else
                    // clicked on
                    resSelected = R.drawable.effectify_noses_pointy_on;
                break;
            case NOSE7:
                if (!bNoseOn)
                    resSelected = R.drawable.effectify_noses_warty_off;
                else
                    // clicked on
                    resSelected = R.drawable.effectify_noses_warty_on;
                break;
            case NOSE8:
                if (!bNoseOn)
                    resSelected = R.drawable.effectify_noses_tiny_off;
                else
                    // clicked on
                    resSelected = R.drawable.effectify_noses_tiny_on;
                break;
            case NOSE9:
                if (!bNoseOn)
                    resSelected = R.drawable.effectify_noses_wide_off;
                else
                    // clicked on
                    resSelected = R.drawable.effectify_noses_wide_on;
                break;
            case NOSE10:
                if (!bNoseOn)
                    resSelected = R.drawable.effectify_noses_bulbous_off;
                else
                    // clicked on
                    resSelected = R.drawable.effectify_noses_bulbous_on;
                break;
            case BROW0:
                if (!bBrowOn)
                    resSelected = R.drawable.effectify_brows_unibrow_off;
                else
                    resSelected = R.drawable.effectify_brows_unibrow_on;
                // unibrow
                break;
            case BROW1:
                if (!bBrowOn)
                    resSelected = R.drawable.effectify_brows_caveman_off;
                else
                    resSelected = R.drawable.effectify_brows_caveman_on;
                break;
            case BROW2:
                if (!bBrowOn)
                    resSelected = R.drawable.effectify_brows_murayama_off;
                else
                    resSelected = R.drawable.effectify_brows_murayama_on;
                break;
            case 1303:
                if (!bBrowOn)
                    resSelected = R.drawable.effectify_brows_spock_off;
                else
                    resSelected = R.drawable.effectify_brows_spock_on;
                break;
            case BROW4:
                if (!bBrowOn)
                    resSelected = R.drawable.effectify_brows_groucho_off;
                else
                    resSelected = R.drawable.effectify_brows_groucho_on;
                break;
            case 1305:
                if (!bBrowOn)
                    resSelected = R.drawable.effectify_brows_nobrow_off;
                else
                    resSelected = R.drawable.effectify_brows_nobrow_on;
                break;
            case 1306:
                if (!bBrowOn)
                    resSelected = R.drawable.effectify_brows_pencil_off;
                else
                    resSelected = R.drawable.effectify_brows_pencil_on;
                break;
            // Returns before any bar lookup, so neither the IAP button's image nor any selection
            // marker changes.
            case BEARD_IAP: // IAP
                return;
            case BEARD_ANCHOR:

                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_anchor_off;
                else
                    resSelected = R.drawable.effectify_beards_anchor_on;
                break;
            case BEARD_BALBO:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_balbo_off;
                else
                    resSelected = R.drawable.effectify_beards_balbo_on;
                break;
            case BEARD_CHINCURTAIN:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_chin_curtain_off;
                else
                    resSelected = R.drawable.effectify_beards_chin_curtain_on;
                break;
            case BEARD_CHINSTRAP:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_chin_strap_off;
                else
                    resSelected = R.drawable.effectify_beards_chin_strap_on;
                break;
            case BEARD_GOATEE:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_goatee_off;
                else
                    resSelected = R.drawable.effectify_beards_goatee_on;
                break;
            case BEARD_HOLLYWOODIAN:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_hollywoodian_off;
                else
                    resSelected = R.drawable.effectify_beards_hollywoodian_on;
                break;
            case BEARD_MUTTONCHOPS:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_mutton_chops_off;
                else
                    resSelected = R.drawable.effectify_beards_mutton_chops_on;
                break;
            case BEARD_SOULPATCH:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_soul_patch_off;
                else
                    resSelected = R.drawable.effectify_beards_soul_patch_on;
                break;
            case BEARD_ZAPPA:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_zappa_off;
                else
                    resSelected = R.drawable.effectify_beards_zappa_on;
                break;

            case BEARD_BATBEARD:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_bat_off;
                else
                    resSelected = R.drawable.effectify_beards_bat_on;
                break;
            case BEARD_COLONEL:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_colonel_off;
                else
                    resSelected = R.drawable.effectify_beards_colonel_on;
                break;
            case BEARD_MUSKETEER:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_musketeer_off;
                else
                    resSelected = R.drawable.effectify_beards_musketeer_on;
                break;
            case BEARD_CLAUS:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_claus_off;
                else
                    resSelected = R.drawable.effectify_beards_claus_on;
                break;
            case BEARD_FRIENDLYMUTTONCHOPS:
                if (!bBeardOn)
                    resSelected = R.drawable.effectify_beards_friendly_mutton_chops_off;
                else
                    resSelected = R.drawable.effectify_beards_friendly_mutton_chops_on;
                break;
            case VAMPIRE0:
                if (!bVampireOn)
                    resSelected = R.drawable.effectify_vampire_00_off;
                else
                    resSelected = R.drawable.effectify_vampire_00_on;
                break;
            case VAMPIRE1:
                if (!bVampireOn)
                    resSelected = R.drawable.effectify_vampire_01_off;
                else
                    resSelected = R.drawable.effectify_vampire_01_on;
                break;
            case VAMPIRE2:
                if (!bVampireOn)
                    resSelected = R.drawable.effectify_vampire_02_off;
                else
                    resSelected = R.drawable.effectify_vampire_02_on;
                break;
            case VAMPIRE3:
                if (!bVampireOn)
                    resSelected = R.drawable.effectify_vampire_03_off;
                else
                    resSelected = R.drawable.effectify_vampire_03_on;
                break;
            case VAMPIRE4:
                if (!bVampireOn)
                    resSelected = R.drawable.effectify_vampire_04_off;
                else
                    resSelected = R.drawable.effectify_vampire_04_on;
                break;
            case ROBOT0: // the robot images are used the opposite way round
                if (!bRobotOn)
                    resSelected = R.drawable.robo_1_on;
                else // in this case it is clicked on
                    resSelected = R.drawable.robo_1_off;
                break;
            case ROBOT1:
                if (!bRobotOn)
                    resSelected = R.drawable.robo_2_on;
                else
                    resSelected = R.drawable.robo_2_off;
                break;
            case ROBOT2:
                if (!bRobotOn)
                    resSelected = R.drawable.robo_3_on;
                else
                    resSelected = R.drawable.robo_3_off;
                break;
            case ROBOT3:
                if (!bRobotOn)
                    resSelected = R.drawable.robo_4_on;
                else
                    resSelected = R.drawable.robo_4_off;
                break;
            case ROBOT4:
                if (!bRobotOn)
                    resSelected = R.drawable.robo_5_on;
                else
                    resSelected = R.drawable.robo_5_off;
                break;
            case ROBOT5:
                if (!bRobotOn)
                    resSelected = R.drawable.robo_6_on;
                else
                    resSelected = R.drawable.robo_6_off;
                break;
            case ROBOT6:
                if (!bRobotOn)
                    resSelected = R.drawable.robo_7_on;
                else
                    resSelected = R.drawable.robo_7_off;
                break;
            case ROBOT7:
                if (!bRobotOn)
                    resSelected = R.drawable.robo_8_on;
                else
                    resSelected = R.drawable.robo_8_off;
                break;

            case ZOMBIE0:
                if (!bZombieOn)
                    resSelected = R.drawable.effectify_zombie_01_off;
                else
                    resSelected = R.drawable.effectify_zombie_01_on;
                break;

            case ZOMBIE1:
                if (!bZombieOn)
                    resSelected = R.drawable.effectify_zombie_02_off;
                else
                    resSelected = R.drawable.effectify_zombie_02_on;
                break;

            case ZOMBIE2:
                if (!bZombieOn)
                    resSelected = R.drawable.effectify_zombie_03_off;
                else
                    resSelected = R.drawable.effectify_zombie_03_on;
                break;

            case ZOMBIE3:
                if (!bZombieOn)
                    resSelected = R.drawable.effectify_zombie_04_off;
                else
                    resSelected = R.drawable.effectify_zombie_04_on;
                break;

            case ZOMBIE4:
                if (!bZombieOn)
                    resSelected = R.drawable.effectify_zombie_05_off;
                else
                    resSelected = R.drawable.effectify_zombie_05_on;
                break;

            case ZOMBIE5:
                if (!bZombieOn)
                    resSelected = R.drawable.effectify_zombie_06_off;
                else
                    resSelected = R.drawable.effectify_zombie_06_on;
                break;

            case ZOMBIE6:
                if (!bZombieOn)
                    resSelected = R.drawable.effectify_zombie_07_off;
                else
                    resSelected = R.drawable.effectify_zombie_07_on;
                break;

            case WOLF0:
                if (!bWolfOn)
                    resSelected = R.drawable.effectify_wolf_00_off;
                else
                    resSelected = R.drawable.effectify_wolf_00_on;
                break;
            case WOLF1:
                if (!bWolfOn)
                    resSelected = R.drawable.effectify_wolf_01_off;
                else
                    resSelected = R.drawable.effectify_wolf_01_on;
                break;

            case WOLF2:
                if (!bWolfOn)
                    resSelected = R.drawable.effectify_wolf_02_off;
                else
                    resSelected = R.drawable.effectify_wolf_02_on;
                break;

            case WOLF3:
                if (!bWolfOn)
                    resSelected = R.drawable.effectify_wolf_03_off;
                else
                    resSelected = R.drawable.effectify_wolf_03_on;
                break;
            case WOLF4:
                if (!bWolfOn)
                    resSelected = R.drawable.effectify_wolf_04_off;
                else
                    resSelected = R.drawable.effectify_wolf_04_on;
                break;

            // Filter codes only record the filter flag in showFilterMarker and choose no image.
            case FILTER0:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER1:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER2:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER3:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER4:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER5:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER6:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER7:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER8:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER9:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER10:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER11:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER12:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER13:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER14:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER15:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER16:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FILTER17:
                if (!bFilterOn) {
                    showFilterMarker = 0;
                } else
                    showFilterMarker = 1;
                break;
            case FAT0:
                if (!bFatOn)
                    resSelected = R.drawable.effectify_fat_20_off;
                else
                    resSelected = R.drawable.effectify_fat_20_on;
                break;
            case FAT1:
                if (!bFatOn)
                    resSelected = R.drawable.effectify_fat_100_off;
                else
                    resSelected = R.drawable.effectify_fat_100_on;
                break;
            case FAT2:
                if (!bFatOn)
                    resSelected = R.drawable.effectify_fat_200_off;
                else
                    resSelected = R.drawable.effectify_fat_200_on;
                break;
            case FAT3:
                if (!bFatOn)
                    resSelected = R.drawable.effectify_fat_400_off;
                else
                    resSelected = R.drawable.effectify_fat_400_on;
                break;
            case FAT4:
                if (!bFatOn)
                    resSelected = R.drawable.effectify_fat_600_off;
                else
                    resSelected = R.drawable.effectify_fat_600_on;
                break;
            case BALD1:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_bald_off;
                else
                    resSelected = R.drawable.effectify_bald_bald_on;
                break;
            case BALD2:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_combover_off;
                else
                    resSelected = R.drawable.effectify_bald_combover_on;
                break;
            case BALD3:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_tuff_off;
                else
                    resSelected = R.drawable.effectify_bald_tuff_on;
                break;
            case BALD4:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_recede_off;
                else
                    resSelected = R.drawable.effectify_bald_recede_on;
                break;
            case BALD5:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_sweep_off;
                else
                    resSelected = R.drawable.effectify_bald_sweep_on;
                break;
            case BALD6:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_alfalfa_off;
                else
                    resSelected = R.drawable.effectify_bald_alfalfa_on;
                break;
            case BALD7:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_birthmark_off;
                else
                    resSelected = R.drawable.effectify_bald_birthmark_on;
                break;
            case BALD8:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_fiar_off;
                else
                    resSelected = R.drawable.effectify_bald_fiar_on;
                break;
            case BALD9:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_plugs_off;
                else
                    resSelected = R.drawable.effectify_bald_plugs_on;
                break;
            case BALD10:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_stooge_off;
                else
                    resSelected = R.drawable.effectify_bald_stooge_on;
                break;
            case BALD11:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_sweat_off;
                else
                    resSelected = R.drawable.effectify_bald_sweat_on;
                break;
            case BALD12:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_samurai_off;
                else
                    resSelected = R.drawable.effectify_bald_samurai_on;
                break;
            case BALD13:
                if (!bBaldOn)
                    resSelected = R.drawable.effectify_bald_cueball_off;
                else
                    resSelected = R.drawable.effectify_bald_cueball_on;
                break;
            case OLD0:
                if (!bOldOn)
                    resSelected = R.drawable.effectify_age_20_years_off;
                else
                    resSelected = R.drawable.effectify_age_20_years_on;
                break;
            case OLD1:
                if (!bOldOn)
                    resSelected = R.drawable.effectify_age_40_years_off;
                else
                    resSelected = R.drawable.effectify_age_40_years_on;
                break;
            case OLD2:
                if (!bOldOn)
                    resSelected = R.drawable.effectify_age_60_years_off;
                else
                    resSelected = R.drawable.effectify_age_60_years_on;
                break;
            case OLD3:
                if (!bOldOn)
                    resSelected = R.drawable.effectify_age_80_years_off;
                else
                    resSelected = R.drawable.effectify_age_80_years_on;
                break;
            case OLD4:
                if (!bOldOn)
                    resSelected = R.drawable.effectify_age_99_years_off;
                else
                    resSelected = R.drawable.effectify_age_99_years_on;
                break;
            case STACHE_IAP:
                return;

            case STACHE_CHEVRON:

                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_chevron_off;
                else
                    resSelected = R.drawable.effectify_staches_chevron_on;
                break;
            case STACHE_HORSESHOE:

                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_horseshoe_off;
                else
                    resSelected = R.drawable.effectify_staches_horseshoe_on;
                break;
            case STACHE_HANDLEBAR:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_handlebar_off;
                else
                    resSelected = R.drawable.effectify_staches_handlebar_on;
                break;
            case STACHE_TOOTHBRUSH:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_toothbrush_off;
                else
                    resSelected = R.drawable.effectify_staches_toothbrush_on;
                break;
            case STACHE_HUNGARIAN:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_hungarian_off;
                else
                    resSelected = R.drawable.effectify_staches_hungarian_on;
                break;
            case STACHE_PENCIL:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_pencil_off;
                else
                    resSelected = R.drawable.effectify_staches_pencil_on;
                break;
            case STACHE_PETITE:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_petit_off;
                else
                    resSelected = R.drawable.effectify_staches_petit_on;
                break;
            case STACHE_DALI:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_dali_off;
                else
                    resSelected = R.drawable.effectify_staches_dali_on;
                break;
            case STACHE_ENGLISH:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_english_off;
                else
                    resSelected = R.drawable.effectify_staches_english_on;
                break;
            case STACHE_WALRUS:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_walrus_off;
                else
                    resSelected = R.drawable.effectify_staches_walrus_on;
                break;
            case STACHE_FUMANCHU:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_funmanchu_off;
                else
                    resSelected = R.drawable.effectify_staches_funmanchu_on;
                break;
            case STACHE_BAT:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_bat_off;
                else
                    resSelected = R.drawable.effectify_staches_bat_on;
                break;
            case STACHE_STACHEGOATEE:
                if (!bStacheOn)
                    resSelected = R.drawable.effectify_staches_stache_goatee_off;
                else
                    resSelected = R.drawable.effectify_staches_stache_goatee_on;
                break;
            // Colour buttons always get their on image; the other colours are shown as unchosen
            // because the loop below resets every non-matching detail button to its default image.
            case HAIR_COLOR_BLACK:
                resSelected = R.drawable.effectify_hair_color_black_on;
                break;
            case HAIR_COLOR_BLONDE:
                resSelected = R.drawable.effectify_hair_color_blonde_on;
                break;
            case HAIR_COLOR_BROWN:
                resSelected = R.drawable.effectify_hair_color_brown_on;
                break;
            case HAIR_COLOR_GREY:
                resSelected = R.drawable.effectify_hair_color_grey_on;
                break;

        }

        EffectsHorizontalScrollView effectsScrollView;

        // main effects live in the effects bar, detail effects in the detail bar
        if (effectMode < 103) {
            // Codes of 103 and above are searched in the detail bar. Filter (101) and sketch (8)
            // are below 103, so their main buttons are found in the main bar.
            effectsScrollView = ((NewPhotoActivity) mContext)
                    .findViewById(R.id.effects_scroll_view);
        } else {
            effectsScrollView = ((NewPhotoActivity) mContext)
                    .findViewById(R.id.detail_scroll_view);
        }

        LinearLayout effectsContainer = effectsScrollView.getContainer();
        // The bar's views are refreshed before the search, so the image and selection changes
        // below are the last ones applied in this call.
        effectsScrollView.refreshEffectViews();

        if (effectsContainer != null && effectsContainer.getChildCount() > 0) {
            int childCount = effectsContainer.getChildCount();
            int foundIndex = 0;
            int startingIndex = 0;

            // Colour codes limit the search to the first four children, so HAIR_COLOR_BROWN checks
            // indices 0 to 3 only.
            switch (effectMode) {
                case HAIR_COLOR_BLACK:
                    childCount = 4;
                    break;
                case HAIR_COLOR_BLONDE:
                    childCount = 4;
                    break;
                case HAIR_COLOR_BROWN:
                    childCount = 4;
                    break;
                case HAIR_COLOR_GREY:
                    childCount = 4;
                    break;
            }

            // Stache and beard style codes (601 to 798) start the search at index 4, skipping the
            // four children the colour search covers; 600 and 799 fall outside this range.
            if ((600 < effectMode) && (effectMode < 799)) {
                startingIndex = 4;
            }

            // Every visited child has its selection view hidden first. The loop does not stop at a
            // match, so foundIndex ends at the last child whose mode equals effectMode.
            for (int idx = startingIndex; idx < childCount; ++idx) {

                EffectView effectView = (EffectView) effectsContainer
                        .getChildAt(idx);
                if (effectView != null) {
                    effectView.findViewById(R.id.selectionView).setVisibility(
                            View.GONE);
                    if (effectView.getEffect().getEffectMode(true) == effectMode) {
                        foundIndex = idx;

                        effectView.findViewById(R.id.selectionView)
                                .setVisibility(View.GONE);
                    } else if (effectMode > 103) {
                        // For detail codes each non-matching button goes back to its effect's
                        // default image, which is how a previously chosen style or colour in the
                        // same bar appears deselected.
                        effectView.setEffectButtonImage(effectView.getEffect()
                                .getImageResource());
                    }
                }
            }

            EffectView selectedView = (EffectView) effectsContainer
                    .getChildAt(foundIndex);

            if ((FILTER0 <= effectMode)
                    && (effectMode <= FILTER17)) // Filter
            {
                selectedView.findViewById(R.id.selectionView).setVisibility(
                        View.VISIBLE);
                selected = 0;
            }
            // resSelected is still -1 for filter codes and for any mode without a case. In that
            // case the selection view is shown instead of an image and an error is logged.
            if (resSelected == -1) {
                selectedView.findViewById(R.id.selectionView).setVisibility(
                        View.VISIBLE);
                Log.e("BlazarModel", "wrong resId...");
            } else if (selectedView != null) {
                selectedView.setEffectButtonImage(resSelected);
            }

            // This block must stay after the resSelected check. Filter codes never set
            // resSelected, so that check always makes the selection view visible, and only this
            // block hides it again when showFilterMarker is 0.
            if ((FILTER0 <= effectMode)
                    && (effectMode <= FILTER17)) // Filter
            {
                if (showFilterMarker == 1) {
                    selectedView.findViewById(R.id.selectionView).setVisibility(
                            View.VISIBLE);
                } else
                    selectedView.findViewById(R.id.selectionView).setVisibility(
                            View.GONE);
            }
        }

    }

    /**
     * Applies a tapped button. The first switch updates flags and current codes and drives the
     * engine; afterwards detail codes and sketch refresh images and reach super.setEffect, while
     * other main modes open their detail bar. A null effect only hides the progress bar; mode 102
     * and EDIT return from inside the switch.
     */
    @Override
    public void setEffect(Effect effect) {

        if (effect == null) {
            hideProgressBar();
            return;
        }
        if (mContext != null) {
            // effectMode is the code every switch in this class works with; it is final so the
            // posted Runnables below can read it.
            final int effectMode = effect.getEffectMode(true);
            GL2JNILib eglnative = engine.getLib();

            // only the main effect buttons change currentEffect; detail effects keep it
            switch (effectMode) {
                // Main-button pattern shared by fat, bald, old, brow, vampire, wolf, zombie and
                // robot: when the group is off its default style is applied and marked on; when
                // on, the engine's current index is read back so the detail bar can highlight it.
                // Example: a first fat tap sets FAT2 and sends index 2; later, with the engine at
                // index 4, currentDetailEffect becomes 204, FAT4.
                case 0: // fat

                    unselectMonsterEffects();
                    if (!bFatOn) {
                        showProgressBar();
                        currentDetailEffect = FAT2;
                        eglnative.setEffectifyMode(0, currentDetailEffect - FAT0, true);
                        hideProgressBar();
                    } else {
                        currentDetailEffect = FAT0 + eglnative.getDetailMode(0);
                    }
                    bFatOn = true;
                    currentEffect = effectMode;
                    break;

                case 1: // bald

                    unselectMonsterEffects();
                    if (!bBaldOn) {
                        showProgressBar();
                        currentDetailEffect = BALD1;
                        eglnative.setEffectifyMode(1, currentDetailEffect - BALD1, true);
                        hideProgressBar();
                    } else {
                        // BALD1 is the base here, so an engine index of 5 maps back to 305, BALD6.
                        currentDetailEffect = BALD1 + eglnative.getDetailMode(1);
                    }
                    bBaldOn = true;
                    currentEffect = effectMode;
                    break;

                case 2: // old

                    unselectMonsterEffects();
                    if (!bOldOn) {
                        showProgressBar();
                        currentDetailEffect = OLD0;
                        eglnative.setEffectifyMode(2, currentDetailEffect - OLD0, true);
                        hideProgressBar();
                    } else {
                        // An engine index of 3 maps back to 503, OLD3.
                        currentDetailEffect = OLD0 + eglnative.getDetailMode(2);
                    }
                    bOldOn = true;
                    currentEffect = effectMode;
                    break;

                case 3: // stache

                    unselectMonsterEffects();

                    // Stache and beard exclude each other: the beard flag is cleared and
                    // selectButtonAtIndex(6) redraws the beard main button as off right away,
                    // before the detail bar opens.
                    bBeardOn = false;

                    selectButtonAtIndex(6);

                    if (!bStacheOn) {
                        showProgressBar();
                        currentDetailEffect = STACHE_HANDLEBAR;
                        currentDetailColor = HAIR_COLOR_BLACK;
                        // Stache starts as handlebar in black: hair mode 3, style 603 - 600 = 3,
                        // colour 10000 - 10000 = 0. This also resets currentDetailColor to black
                        // even if another colour was chosen earlier.
                        eglnative.setEffectifyHairMode(3, currentDetailEffect - 600, currentDetailColor - 10000, true);
                        hideProgressBar();
                    } else {
                        // When stache is already on, the engine's index plus 600 gives the code
                        // back, so index 3 gives 603, STACHE_HANDLEBAR.
                        currentDetailEffect = 600 + eglnative.getDetailMode(3);
                    }
                    bStacheOn = true;
                    currentEffect = effectMode;
                    break;

                case 4: // brow

                    unselectMonsterEffects();
                    if (!bBrowOn) {
                        showProgressBar();
                        currentDetailEffect = BROW0;
                        eglnative.setEffectifyMode(4, currentDetailEffect - BROW0, true);
                        hideProgressBar();
                    } else {
                        currentDetailEffect = BROW0 + eglnative.getDetailMode(4);
                    }
                    bBrowOn = true;
                    currentEffect = effectMode;
                    break;
                case 5: // vampire

                    // Monster main buttons clear every non-monster flag and main image through
                    // unselectAllEffects, then the other three monster flags, so only this monster
                    // stays on; filter and sketch keep their flags.
                    unselectAllEffects();
                    bRobotOn = false;
                    bWolfOn = false;
                    bZombieOn = false;

                    if (!bVampireOn) {
                        showProgressBar();
                        currentDetailEffect = VAMPIRE0;
                        eglnative.setEffectifyMode(5, currentDetailEffect - VAMPIRE0, true);
                        hideProgressBar();
                    } else {
                        currentDetailEffect = VAMPIRE0 + eglnative.getDetailMode(5);
                    }
                    bVampireOn = true;
                    currentEffect = effectMode;
                    break;

                case 6: // beard

                    unselectMonsterEffects();
                    this.bStacheOn = false;
                    // Mirror of the stache case: the stache flag is cleared and the stache main
                    // button redrawn as off before beard is applied.
                    selectButtonAtIndex(3);

                    this.currentEffect = effectMode;

                    if (bBeardOn) {
                        // When beard is on, the engine's index plus 600 gives the code back: 13
                        // gives 613, BEARD_CLAUS, and 100 gives 700, BEARD_ANCHOR.
                        currentDetailEffect = 600
                                + eglnative.getDetailMode(6);
                    } else {
                        bBeardOn = true;
                        showProgressBar();
                        currentDetailEffect = BEARD_CLAUS;
                        currentDetailColor = HAIR_COLOR_BLACK;
                        // The first beard tap applies BEARD_CLAUS in black: hair mode 6, style 613
                        // - 600 = 13, colour 0, shown because bBeardOn was just set true.
                        eglnative.setEffectifyHairMode(
                                6, currentDetailEffect
                                        - 600,
                                currentDetailColor - 10000,
                                bBeardOn);
                        hideProgressBar();
                    }

                    break;

                // Beard style taps toggle: a new style is applied with the current colour, while
                // tapping the current style again sends style 0 with the flag false and sets
                // currentDetailEffect to -1. Example: BEARD_GOATEE, 704, goes to the engine as
                // 104.
                case BEARD_CLAUS:
                case BEARD_FRIENDLYMUTTONCHOPS:
                case BEARD_BATBEARD:
                case BEARD_COLONEL:
                case BEARD_MUSKETEER:
                case BEARD_ANCHOR:
                case BEARD_BALBO:
                case BEARD_CHINCURTAIN:
                case BEARD_CHINSTRAP:
                case BEARD_GOATEE:
                case BEARD_HOLLYWOODIAN:
                case BEARD_MUTTONCHOPS:
                case BEARD_SOULPATCH:
                case BEARD_ZAPPA:

                    // The progress bar shown by the detail cases is hidden after the switch, on
                    // the path that detail codes take to super.setEffect.
                    showProgressBar();
                    if (currentDetailEffect != effectMode) {
                        bBeardOn = true;
                        currentDetailEffect = effectMode;
                        eglnative.setEffectifyHairMode(6, effectMode
                                        - 600,
                                currentDetailColor - 10000,
                                bBeardOn);
                    } else {
                        bBeardOn = false;
                        currentDetailEffect = -1;
                        eglnative.setEffectifyHairMode(6, 0,
                                currentDetailColor - 10000,
                                bBeardOn);
                    }
                    break;

                // Stache styles use the same toggle on hair mode 3; STACHE_WALRUS, 610, is sent as
                // 10, and a repeated tap sends style 0 with bStacheOn false.
                case STACHE_CHEVRON:
                case STACHE_HORSESHOE:
                case STACHE_HANDLEBAR:
                case STACHE_TOOTHBRUSH:
                case STACHE_HUNGARIAN:
                case STACHE_PENCIL:
                case STACHE_PETITE:
                case STACHE_DALI:
                case STACHE_ENGLISH:
                case STACHE_WALRUS:
                case STACHE_FUMANCHU:
                case STACHE_BAT:
                case STACHE_STACHEGOATEE:

                    showProgressBar();
                    if (currentDetailEffect != effectMode) {
                        bStacheOn = true;
                        currentDetailEffect = effectMode;
                        eglnative.setEffectifyHairMode(3, effectMode
                                        - 600,
                                currentDetailColor - 10000,
                                bStacheOn);
                    } else {
                        bStacheOn = false;
                        currentDetailEffect = -1;
                        eglnative.setEffectifyHairMode(3, 0,
                                currentDetailColor - 10000,
                                bStacheOn);
                    }
                    break;


                // Mode 102 returns before any flag, image or bar change and before
                // super.setEffect.
                case 102:
                    return;

                case 10: // wolf

                    unselectAllEffects();
                    bRobotOn = false;
                    bVampireOn = false;
                    bZombieOn = false;
                    if (!bWolfOn) {
                        showProgressBar();
                        currentDetailEffect = WOLF0;        // the first wolf
                        eglnative.setEffectifyMode(10, currentDetailEffect - WOLF0, true);
                        hideProgressBar();
                    } else {
                        // An engine index of 2 maps back to 802, WOLF2.
                        currentDetailEffect = WOLF0 + eglnative.getDetailMode(10);
                    }
                    bWolfOn = true;
                    currentEffect = effectMode;
                    break;
                case 13: // zombie

                    unselectAllEffects();

                    bRobotOn = false;
                    bVampireOn = false;
                    bWolfOn = false;
                    if (!bZombieOn) {
                        showProgressBar();
                        currentDetailEffect = ZOMBIE0;
                        eglnative.setEffectifyMode(13, currentDetailEffect - ZOMBIE0, true);
                        hideProgressBar();
                    } else {
                        currentDetailEffect = ZOMBIE0 + eglnative.getDetailMode(13);
                    }
                    bZombieOn = true;
                    currentEffect = effectMode;
                    break;
                case 15: // robot

                    unselectAllEffects();
                    bVampireOn = false;
                    bWolfOn = false;
                    bZombieOn = false;

                    if (!bRobotOn) {
                        showProgressBar();
                        currentDetailEffect = ROBOT0;
                        eglnative.setEffectifyMode(15, currentDetailEffect - ROBOT0, true);
                        hideProgressBar();
                    } else {
                        currentDetailEffect = ROBOT0 + eglnative.getDetailMode(15);
                    }
                    bRobotOn = true;
                    currentEffect = effectMode;
                    break;

                // The nose main button opens its detail bar on NOSE1 the first time, sending index
                // 1201 - 1200 = 1. This case leaves bNoseOn as it is; only the nose detail cases
                // below change it.
                case 100: // nose

                    unselectMonsterEffects();
                    if (!bNoseOn) {

                        showProgressBar();
                        currentDetailEffect = NOSE1;
                        eglnative.setEffectifyMode(100, currentDetailEffect - NOSE0, true);
                        hideProgressBar();
                    } else {
                        currentDetailEffect = NOSE0 + eglnative.getDetailMode(100);
                    }
                    currentEffect = effectMode;
                    break;

                // The filter main button sends nothing to the engine: it only chooses which filter
                // the detail bar highlights, FILTER0 when off or FILTER0 plus the engine's filter
                // index when on.
                case 101: // filter

                    if (!bFilterOn) {

                        currentDetailEffect = FILTER0;
                    } else {
                        currentDetailEffect = FILTER0 + eglnative.getDetailMode(101);
                    }
                    currentEffect = effectMode;
                    break;

                // Sketch is a plain toggle with no detail bar: each tap flips bSketchOn and sends
                // index 0 with the new state, and as mode 8 it takes the detail-code path after
                // the switch.
                case 8: // sketch

                    showProgressBar();
                    bSketchOn = !bSketchOn;
                    eglnative.setEffectifyMode(8, 0, bSketchOn);
                    currentEffect = effectMode;
                    break;
                // Colour taps recolour the hair group whose detail bar is open. Example: with
                // currentEffect 6 and BEARD_ZAPPA current, HAIR_COLOR_BLONDE sends mode 6, style
                // 108, colour 1 and bBeardOn. For any currentEffect other than 3 or 6 the colour
                // is stored but nothing is sent.
                case HAIR_COLOR_BLACK:
                case HAIR_COLOR_BLONDE:
                case HAIR_COLOR_BROWN:
                case HAIR_COLOR_GREY:
                    showProgressBar();
                    currentDetailColor = effectMode;
                    int detailMode = currentDetailEffect - 600;
                    int colorMode = currentDetailColor - 10000;
                    boolean show = bStacheOn;
                    if (currentEffect == 6) {
                        show = bBeardOn;
                    } else if (currentEffect != 3)
                        break;

                    eglnative.setEffectifyHairMode(currentEffect, detailMode, colorMode, show);
                    break;

                // Nose styles toggle like the other groups: tapping the current style switches the
                // nose off, any other style switches it on, so NOSE9 sends index 9 with true.
                case NOSE6:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bNoseOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bNoseOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(100, effectMode - NOSE0, bNoseOn);
                    break;
                case NOSE7:
                case NOSE8:
                case NOSE9:
                case NOSE10:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bNoseOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bNoseOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(100, effectMode - NOSE0, bNoseOn);
                    break;

                // NOSE1 never toggles: choosing it when it is not current records it and sends
                // index 1 with the nose flag false, and choosing it again changes nothing and
                // shows no progress bar.
                case NOSE1:
                    if (currentDetailEffect != effectMode) {
                        showProgressBar();
                        currentDetailEffect = effectMode;
                        bNoseOn = false;
                        eglnative.setEffectifyMode(100, effectMode - NOSE0, bNoseOn);
                    }
                    break;

                // Brow styles send the code minus BROW0, so BROW1 sends 1. Unlike beard and
                // stache, turning a brow off sends its own index with false rather than index 0.
                case BROW0:
                case BROW1:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bBrowOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bBrowOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(4, effectMode - BROW0, bBrowOn);
                    break;
                case BROW2:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bBrowOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bBrowOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(4, effectMode - BROW0, bBrowOn);
                    break;
                case BROW4:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bBrowOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bBrowOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(4, effectMode - BROW0, bBrowOn);
                    break;

                // Monster style taps toggle only their own group's flag and, unlike the main
                // monster buttons, leave other groups untouched; VAMPIRE3 sends index 3 on mode 5.
                case VAMPIRE0:
                case VAMPIRE1:
                case VAMPIRE2:
                case VAMPIRE3:
                case VAMPIRE4:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bVampireOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bVampireOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(5, effectMode - VAMPIRE0, bVampireOn);
                    break;

                case ZOMBIE0:
                case ZOMBIE1:
                case ZOMBIE2:
                case ZOMBIE3:
                case ZOMBIE4:
                case ZOMBIE5:
                case ZOMBIE6:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bZombieOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bZombieOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(13, effectMode - ZOMBIE0, bZombieOn);
                    break;

                // ROBOT5 sends index 5 on engine mode 15; tapping it again sends the same index
                // with false.
                case ROBOT0:
                case ROBOT1:
                case ROBOT2:
                case ROBOT3:
                case ROBOT4:
                case ROBOT5:
                case ROBOT6:
                case ROBOT7:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bRobotOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bRobotOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(15, effectMode - ROBOT0, bRobotOn);

                    break;

                case WOLF0:
                case WOLF1:
                case WOLF2:
                case WOLF3:
                case WOLF4:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bWolfOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bWolfOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(10, effectMode - WOLF0, bWolfOn);
                    break;

                // FAT3 sends index 3 on engine mode 0; switching off sends the same index with
                // false.
                case FAT0:
                case FAT1:
                case FAT2:
                case FAT3:
                case FAT4:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bFatOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bFatOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(0, effectMode - FAT0, bFatOn);
                    break;

                // Because BALD1 is index 0, BALD13 is sent as 12 on engine mode 1.
                case BALD1:
                case BALD2:
                case BALD3:
                case BALD4:
                case BALD5:
                case BALD6:
                case BALD7:
                case BALD8:
                case BALD9:
                case BALD10:
                case BALD11:
                case BALD12:
                case BALD13:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bBaldOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bBaldOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(1, effectMode - BALD1, bBaldOn);
                    break;

                case OLD0:
                case OLD1:
                case OLD2:
                case OLD3:
                case OLD4:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bOldOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bOldOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(2, effectMode - OLD0, bOldOn);
                    break;

                // FILTER1 to FILTER17 toggle the filter with indices 1 to 17 on engine mode 101.
                case FILTER1:
                case FILTER2:
                case FILTER3:
                case FILTER4:
                case FILTER5:
                case FILTER6:
                case FILTER7:
                case FILTER8:
                case FILTER9:
                case FILTER10:
                case FILTER11:
                case FILTER12:
                case FILTER13:
                case FILTER14:
                case FILTER15:
                case FILTER16:
                case FILTER17:
                    showProgressBar();
                    if (currentDetailEffect == effectMode) {
                        bFilterOn = false;
                        currentDetailEffect = -1;
                    } else {
                        bFilterOn = true;
                        currentDetailEffect = effectMode;
                    }
                    eglnative.setEffectifyMode(101, effectMode - FILTER0, bFilterOn);
                    break;
                // FILTER0 always sets bFilterOn false and sends index 0; when it is already
                // current the tap does nothing.
                case FILTER0:
                    if (currentDetailEffect != effectMode) {
                        showProgressBar();
                        bFilterOn = false;
                        currentDetailEffect = effectMode;
                        eglnative.setEffectifyMode(101, effectMode - FILTER0, bFilterOn);
                    }
                    break;

                // EDIT saves the current visibility of the messenger layout and the choose-effect
                // text before hiding them, so exitEditMode can restore them; it returns before the
                // image refresh, the messenger flag and super.setEffect.
                case EDIT:

                    final View messengerView = ((NewPhotoActivity) mContext)
                            .findViewById(R.id.messengerLayout);
                    messengerButtonVisibility = messengerView.getVisibility();
                    messengerView.setVisibility(View.GONE);



                    final View chooseEffectLayout = ((NewPhotoActivity) mContext)
                            .findViewById(R.id.chooseEffectTextFrameLayout);
                    chooseEffectTextFrameLayoutVisibility = chooseEffectLayout
                            .getVisibility();
                    chooseEffectLayout.setVisibility(View.GONE);

                    prepareEditMode();
                    return;
            }

            // Detail codes and sketch stay in the current bar: the image update is queued on the
            // handler so it runs after the flag changes above.
            if (effectMode >= 103 || effectMode == 8) {

                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        selectButtonAtIndex(effectMode);

                    }
                });

                hideProgressBar();

                // Only this path hands the effect to the base class; main modes that open the
                // detail bar do not call super.setEffect.
                super.setEffect(effect);

            } else {
                ((NewPhotoActivity) mContext).findViewById(R.id.effects_scroll_view)
                        .animate().alpha(0.0f).setDuration(200);

                // Main modes open the detail bar: the main bar fades out while the detail bar is
                // filled with this group's entries from DetailEffectFactory and faded in from
                // alpha 0.
                final EffectsHorizontalScrollView detailScrollView = ((NewPhotoActivity) mContext)
                        .findViewById(R.id.detail_scroll_view);
                // The 0 ms jump to alpha 0 starts the fade-in from transparent, and clearing the
                // listener keeps closeDetailView's end listener from hiding the bar after it is
                // made visible below.
                detailScrollView.animate().alpha(0.0f).setDuration(0)
                        .setListener(null);
                detailScrollView.setEffects(DetailEffectFactory
                        .getEffects(effectMode));
                // updateEffectViews runs after setEffects so it searches the new detail buttons
                // for currentDetailEffect.
                updateEffectViews(effectMode);

                detailScrollView.setVisibility(View.VISIBLE);
                detailScrollView.animate().alpha(1.0f).setDuration(200);
                // The highlighting is posted so it runs after the detail bar has its new children;
                // for stache and beard the colour button is highlighted after the style.
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        selectButtonAtIndex(currentDetailEffect);
                        if (effectMode == 6
                                || effectMode == 3) {
                            selectButtonAtIndex(currentDetailColor);
                        }

                    }
                });
            }

            // Raised only for the first effect that reaches this point; null, mode 102 and EDIT
            // return earlier and never count.
            if (!didShowMessengerButton) { // Only do it once
                didShowMessengerButton = true;
                shouldAnimateMessengerButton = true;
            }

        }
    }

    /**
     * After the base class unlocks an effect, both bars are redrawn and the effect is applied
     * through setEffect, so unlocking a main button also opens its detail bar.
     */
    @Override
    public void unlockEffect(Effect eff) {
        super.unlockEffect(eff);
        updateEffectViews(eff.getEffectMode(true));
        updateEffectsHorizontalScrollView();
        setEffect(eff); // apply the effect as if it had been selected
    }

    /**
     * Clears the non-monster flags and main images, then only the images of the four monster
     * buttons; the monster flags are left to the caller, and setEffect clears the other three
     * right after.
     */
    public void unselectAllEffects() {
        unselectNonMonsterEffects();
        unselectButtonAtIndex(13);
        unselectButtonAtIndex(10);
        unselectButtonAtIndex(5);
        unselectButtonAtIndex(15);
    }

    /**
     * Sets one main-bar button to its off image without touching any flag; callers such as
     * unselectMonsterEffects and unselectNonMonsterEffects clear the flag first.
     */
    public void unselectButtonAtIndex(int effectMode) {

        int resUnselected = -1;

        switch (effectMode) {
            case 0: // fat
                resUnselected = R.drawable.effectify_fatify_136x136_bttn_off;

                break;
            case 1: // bald
                resUnselected = R.drawable.effectify_baldify_136x136_bttn_off;
                break;
            case 2: // old
                resUnselected = R.drawable.effectify_oldify_136x136_bttn_off;
                break;
            case 3: // stache
                resUnselected = R.drawable.effectify_stacheify_136x136_bttn_off;
                break;
            case 4: // brow
                resUnselected = R.drawable.effectify_browify_136x136_bttn_off;
                break;
            case 5: // vampire
                resUnselected = R.drawable.effectify_vampify_136x136_bttn_off;
                break;
            case 6: // beard
                resUnselected = R.drawable.effectify_beardify_136x136_bttn_off;
                break;
            case 100: // nose
                resUnselected = R.drawable.effectify_nose_136x136_bttn_off;
                break;
            case 101: // filter
                resUnselected = R.drawable.effectify_filter_136x136_bttn_off;
                break;
            case 13: // zombie
                resUnselected = R.drawable.effectify_zombify_136x136_bttn_off;
                break;
            case 15: // robot
                resUnselected = R.drawable.effectify_robot_136x136_bttn_off;
                break;
            case 10: // wolf
                resUnselected = R.drawable.effectify_wolfify_136x136_bttn_off;
                break;
            case 8: // sketch
                resUnselected = R.drawable.effectify_sketchify_136x136_bttn_off;
                break;
        }

        // A mode without a case leaves resUnselected at -1 and changes nothing. Only main-bar
        // modes have an off image.
        if (resUnselected != -1) {
            EffectsHorizontalScrollView effectsScrollView = ((NewPhotoActivity) mContext)
                    .findViewById(R.id.effects_scroll_view);

            LinearLayout effectsContainer = effectsScrollView.getContainer();

            if (effectsContainer != null && effectsContainer.getChildCount() > 0) {
                int foundIndex = 0;
                // The loop keeps going after a match, so the last child with this mode is the one
                // whose image changes.
                for (int idx = 0; idx < effectsContainer.getChildCount(); ++idx) {
                    EffectView effectView = (EffectView) effectsContainer
                            .getChildAt(idx);
                    if (effectView != null
                            && effectView.getEffect().getEffectMode(true)
                            == effectMode) {
                        foundIndex = idx;
                    }
                }

                EffectView unselectedView = (EffectView) effectsContainer
                        .getChildAt(foundIndex);
                if (unselectedView != null) {
                    unselectedView.setEffectButtonImage(resUnselected);
                }
            }
        }

    }

    /**
     * Turns off the four monster flags and their main images. Only Java state and images change;
     * no engine call is made, and the calling case in setEffect then applies its own effect.
     */
    public void unselectMonsterEffects() {

        bRobotOn = false;
        bWolfOn = false;
        bVampireOn = false;
        bZombieOn = false;
        unselectButtonAtIndex(13);
        unselectButtonAtIndex(10);
        unselectButtonAtIndex(5);
        unselectButtonAtIndex(15);
    }

    /**
     * Clears the flags and main images of nose, brow, beard, stache, bald, old and fat; filter and
     * sketch keep their state, and no engine call is made.
     */
    public void unselectNonMonsterEffects() {

        bNoseOn = false;
        bBrowOn = false;
        bBeardOn = false;
        bStacheOn = false;
        bBaldOn = false;
        bOldOn = false;
        bFatOn = false;

        unselectButtonAtIndex(0);
        unselectButtonAtIndex(2);
        unselectButtonAtIndex(1);
        unselectButtonAtIndex(3);
        unselectButtonAtIndex(6);
        unselectButtonAtIndex(4);
        unselectButtonAtIndex(100);

    }

    /**
     * Set the effect images based on the currently selected/deselected views, current effect state.
     *
     * @param effectMode The current effect state.
     */
    @Override
    public void updateEffectViews(final int effectMode) {

        // Highlights the detail button for currentDetailEffect. effectMode only decides whether to
        // search: with sketch (8) no view is ever matched.
        if (mContext != null) {
            EffectsHorizontalScrollView detailScrollView = ((NewPhotoActivity) mContext)
                    .findViewById(R.id.detail_scroll_view);

            // For stache and beard the detail bar is rebuilt from DetailEffectFactory before the
            // search, so its buttons belong to the group now open.
            if (this.currentEffect == 6
                    || this.currentEffect == 3) {
                detailScrollView
                        .setEffects(DetailEffectFactory
                                .getEffects(this.currentEffect));
            }

            LinearLayout effectsContainer = detailScrollView.getContainer();
            EffectView foundView = null;

            if (effectsContainer != null && effectsContainer.getChildCount() > 0) {

                for (int idx = 0; idx < effectsContainer.getChildCount(); ++idx) {

                    EffectView effectView = (EffectView) effectsContainer.getChildAt(idx);

                    if (effectView != null) {

                        // lastEffect is overwritten for every child, so it ends as the effect of
                        // the last one.
                        lastEffect = effectView.getEffect();

                        if (effectMode != 8) {

                            if (lastEffect != null && lastEffect.getEffectMode(true)
                            == this.currentDetailEffect) {
                                // Find the view associated with this effect
                                foundView = effectView;

                            }
                        }

                        // selectEffect gets the inherited effect field together with the matched
                        // view, not the matched view's own effect.
                        if (foundView != null) {
                            detailScrollView.selectEffect(effect, foundView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Update the images of the views in the main horizontal scrollview.
     */
    @Override
    public void updateEffectsHorizontalScrollView() {


        // Redraws every main-bar button from the group flags after refreshing the bar; modes
        // without a case keep whatever image the refresh gave them.
        if (mContext != null) {


            EffectsHorizontalScrollView effectsScrollView = ((NewPhotoActivity) mContext)
                    .findViewById(R.id.effects_scroll_view);
            // Logs the looked-up bar at error level on each call, also when it is null.
            Log.e("dev ", "view: " + effectsScrollView);

            if (effectsScrollView != null) {


                effectsScrollView.refreshEffectViews();


                LinearLayout effectsContainer = effectsScrollView.getContainer();
                if (effectsContainer != null && effectsContainer.getChildCount() > 0) {

                    // Set each button's image according to the current effect state.

                    for (int idx = 0; idx < effectsContainer.getChildCount(); ++idx) {
                        EffectView effectView = (EffectView) effectsContainer.getChildAt(idx);
                        if (effectView != null) {
                            int resSelected = -1;

                            // Uses the same on/off choices as the main-mode cases of
                            // selectButtonAtIndex, but applies them to every button in one pass.
                            switch (effectView.getEffect().getEffectMode(true)) {
                                case 0: // fat
                                    if (!bFatOn)
                                        resSelected = R.drawable.effectify_fatify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_fatify_136x136_bttn_on;
                                    break;
                                case 1: // bald
                                    if (!bBaldOn)
                                        resSelected = R.drawable.effectify_baldify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_baldify_136x136_bttn_on;
                                    break;
                                case 2: // old
                                    if (!bOldOn)
                                        resSelected = R.drawable.effectify_oldify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_oldify_136x136_bttn_on;
                                    break;
                                case 3: // stache

                                    if (!bStacheOn)
                                        resSelected = R.drawable.effectify_stacheify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_stacheify_136x136_bttn_on;

                                    break;
                                case 4: // brow
                                    if (!bBrowOn)
                                        resSelected = R.drawable.effectify_browify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_browify_136x136_bttn_on;
                                    break;
                                case 5: // vampire
                                    if (!bVampireOn)
                                        resSelected = R.drawable.effectify_vampify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_vampify_136x136_bttn_on;
                                    break;
                                case 6: // beard
                                    if (!bBeardOn)
                                        resSelected = R.drawable.effectify_beardify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_beardify_136x136_bttn_on;
                                    break;
                                case 100: // nose
                                    if (!bNoseOn)
                                        resSelected = R.drawable.effectify_nose_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_nose_136x136_bttn_on;
                                    break;
                                case 101: // filter
                                    if (!bFilterOn)
                                        resSelected = R.drawable.effectify_filter_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_filter_136x136_bttn_on;
                                    break;
                                case 13: // zombie
                                    if (!bZombieOn)
                                        resSelected = R.drawable.effectify_zombify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_zombify_136x136_bttn_on;
                                    break;
                                case 15: // robot
                                    if (!bRobotOn)
                                        resSelected = R.drawable.effectify_robot_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_robot_136x136_bttn_on;
                                    break;
                                case 10: // wolf
                                    if (!bWolfOn)
                                        resSelected = R.drawable.effectify_wolfify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_wolfify_136x136_bttn_on;
                                    break;
                                case 8: // sketch
                                    if (!bSketchOn)
                                        resSelected = R.drawable.effectify_sketchify_136x136_bttn_off;
                                    else
                                        resSelected = R.drawable.effectify_sketchify_136x136_bttn_on;
                                    break;
                            }
                            if (resSelected != -1) {
                                effectView.setEffectButtonImage(resSelected);
                            }
                            // Every main button's badge is hidden, whether or not its image
                            // changed.
                            effectView.findViewById(R.id.effect_image_badge).setVisibility(View.GONE);

                        }


                    }
                }
            }
        }
    }

}
