/*
 * Draws one cell of the effect strip. setEffect finds the child views, fills image and title from
 * an Effect, sets the badges and stores the effect as the view tag, which getEffect reads back.
 * updateBadges picks which badge shows from the install source, whether the effect is free,
 * whether AppUtils already holds a matching item, and the flavor id. Clicks are taken on the
 * overlay child and passed through EffectClickWrapper, so listeners receive this view. The
 * selected flag is plain state that EffectsHorizontalScrollView reads when it looks for the
 * current effect.
 */
package ly.apptnew.effectpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ndroid.apps.photoeditor.facechanger.R;

import com.nineoldandroids.view.ViewHelper;
import ly.apptnew.ApptlyApplication;
import ly.apptnew.FlavorResolver;
import ly.apptnew.effect.Effect;

public class EffectView extends RelativeLayout {
    ImageView image;
    View badge;
    View badge1;
    View badgeTopLeft;

    TextView title;

    private static final String TAG = EffectView.class.getSimpleName();
    View overlay;
    /**
     * Set by setEffect; bindEffect and updateBadges read it without a null check, so setEffect
     * must run first.
     */
    private Effect effect;
    private static final int highlightColor = Color.parseColor("#c00a09");
    /**
     * Only stored; changing it does not change how the cell looks.
     */
    private boolean selected;

    private static final boolean canShowEffect(final Effect effect) {
        return true;
    }

    public EffectView(final Context context) {
        super(context);
    }

    public EffectView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Looks the children up only while image, title or overlay is still missing, so repeat calls
     * are cheap; the badges are found in the same pass.
     */
    private void findViews() {
        if (this.image == null || this.title == null || this.overlay == null) {
            this.image = this.findViewById(R.id.effect_image);
            this.badge = this.findViewById(R.id.effect_image_badge);
            this.title = this.findViewById(R.id.effect_text);
            this.overlay = this.findViewById(R.id.overlay);
            this.badge1 = this.findViewById(R.id.effect_image_badge1);
            this.badgeTopLeft = this.findViewById(R.id.effect_image_badge_topleft);
        }
    }

    public boolean isEffectSelected() {
        return this.selected;
    }

    /**
     * Refreshes the cell from the stored effect; it needs setEffect to have run so that the effect
     * and the child views are set.
     */
    public void bindEffect() {
        final Effect effect = this.effect;
        this.image.setImageResource(effect.getImageResource());
        this.title.setText(effect.getTitle());
        updateBadges();
    }

    public void updateBadges() {
        final Effect effect = this.effect;
        // For store installs, a paid effect shows the badge only when AppUtils finds no item with
        // a matching title.
        if (ApptlyApplication.isStoreInstall()) {

            // A failure while checking is swallowed and leaves both badges as they were.
            try {
                final boolean itemFound = ly.apptnew.newphoto.AppUtils.hasMatchingTitle(effect);
                Log.e("kiro", "effect =  " + effect.getTitle() + " is: " + itemFound);
                if (this.effect.isFree()) {


                    this.badge.setVisibility(GONE);
                } else {

                    if (itemFound) {
                        this.badge.setVisibility(GONE);
                    } else {
                        this.badge.setVisibility(VISIBLE);
                    }
                    // For flavor 10 the top-left badge replaces the regular one, whether or not a
                    // matching item was found.
                    if (FlavorResolver.getFlavorId() == 10) {
                        badge.setVisibility(GONE);
                        badgeTopLeft.setVisibility(VISIBLE);
                    }
                }
            } catch (Exception e) {

            }

        } else if (!this.effect.isFree() && !canShowEffect(effect)) {
            this.badge.setVisibility(VISIBLE);
            if (FlavorResolver.getFlavorId() == 10) {
                badge.setVisibility(GONE);
                badgeTopLeft.setVisibility(VISIBLE);
            }
        } else {
            // Both badges are hidden on this path.
            this.badge.setVisibility(GONE);
            badgeTopLeft.setVisibility(GONE);
        }
    }

    /**
     * Reads the view tag, which setEffect sets only after the image, title and badges are filled.
     */
    public Effect getEffect() {
        return (Effect) this.getTag();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewHelper.setScaleX(this, 1.0F);
        ViewHelper.setScaleY(this, 1.0F);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The height spec is used for both dimensions, so the view stays square.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

    /**
     * A null effect is ignored, leaving the previous effect and tag in place. If a step throws,
     * the error is logged and the tag is not updated.
     */
    public void setEffect(final Effect effect) {
        if (effect != null) {
            try {

                this.findViews();
                this.effect = effect;

                this.image.setImageResource(effect.getImageResource());
                this.title.setText(effect.getTitle());
                // Flavors 10 and 13 get white title text; others keep the layout's color.
                if (FlavorResolver.getFlavorId() == 10
                        || FlavorResolver.getFlavorId() == 13
                ) {
                    this.title.setTextColor(Color.WHITE);
                }

                updateBadges();
                this.setTag(effect);


            } catch (Exception e) {
                Log.e("kiro", "aaa " + e.getMessage());
            }
        }
    }

    /**
     * Replaces the image until the next setEffect or bindEffect; findViews must already have run.
     */
    public void setEffectButtonImage(final int resourceId) {
        this.image.setImageResource(resourceId);
    }

    public void setEffectSelected(final boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
        }
    }

    /**
     * The listener goes on the overlay child, not on this view, and is wrapped so it receives this
     * EffectView. A null listener is ignored rather than clearing an existing one.
     */
    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        if (onClickListener != null) {
            this.findViews();
            this.overlay.setOnClickListener(new EffectClickWrapper(this, onClickListener));
        }
    }
}
