/*
 * Shows a horizontal strip of EffectView cells. setEffects inflates one cell per Effect into the
 * first child LinearLayout and gives each cell the shared ScrollClickListener. That listener
 * checks effectClickListener and then calls selectEffect, which marks the cell and centers it.
 * Selection lives in each cell's own flag, and the getters scan the children to find the first
 * selected one.
 */
package ly.apptnew.effectpicker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.effect.Effect;

public class EffectsHorizontalScrollView extends HorizontalScrollView {
    private LinearLayout container;
    private Effect[] effects;
    /**
     * Public so ScrollClickListener can read it; while it is null, every click selects.
     */
    public EffectClickListener effectClickListener;
    private final View.OnClickListener clickListener
            = new ScrollClickListener(this);

    /**
     * Returning true lets the click select and center the effect; returning false leaves the
     * selection unchanged.
     */
    public interface EffectClickListener {
        boolean onEffectClick(Effect effect, EffectView view);
    }

    /**
     * Rebinds each cell from its stored effect, reloading image, title and badges without
     * rebuilding the cells.
     */
    public void refreshEffectViews() {
        EffectView effectView;


        for (int i = 0; i < container.getChildCount(); i++) {
            effectView = (EffectView) container.getChildAt(i);
            if (effectView != null) {
                effectView.bindEffect();
            }
        }


    }

    public EffectsHorizontalScrollView(Context context) {
        super(context);
    }

    public EffectsHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectsHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The selection applies at once. Centering is posted through a Handler on the current thread,
     * so it runs after the work already queued there.
     */
    public void selectEffect(Effect effect, View view) {

        setSelectedEffect(effect);
        new Handler().post(new CenterScrollRunnable(this, view));


    }

    /**
     * The first call takes the layout's first child as the container; later calls clear it first,
     * so the cells always match the latest array and any earlier selection is lost. The array must
     * not be null.
     */
    public void setEffects(Effect[] effects) {


        this.effects = effects;
        if (this.container == null) {
            this.container = (LinearLayout) getChildAt(0);
        } else {
            container.removeAllViews();
        }


        for (Effect effect : effects) {

            EffectView effectView = (EffectView) LayoutInflater.from(getContext()).inflate(R.layout.row_effect, container, false);
            effectView.setEffect(effect);
            effectView.setOnClickListener(clickListener);
            container.addView(effectView);
        }
    }

    public LinearLayout getContainer() {
        return container;
    }

    public Effect[] getEffects() {
        return effects;
    }

    /**
     * Returns the effect of the first selected cell, or null when there is no container, no cell,
     * or no selection.
     */
    public Effect getSelectedEffect() {
        EffectView effectView;
        if ((container != null) && (container.getChildCount() > 0)) {
            for (int i = 0; i < container.getChildCount(); i++) {
                effectView = (EffectView) container.getChildAt(i);
                if ((effectView != null) && (effectView.isEffectSelected())) {
                    return effectView.getEffect();
                }
            }
        }

        return null;
    }

    /**
     * Same scan as getSelectedEffect, but returns the child index, or -1 when nothing is selected.
     */
    public int getSelectedEffectIndex() {
        EffectView effectView;
        if ((container != null) && (container.getChildCount() > 0)) {
            for (int i = 0; i < container.getChildCount(); i++) {
                effectView = (EffectView) container.getChildAt(i);
                if ((effectView != null) && (effectView.isEffectSelected())) {
                    return i;
                }
            }
        }

        return -1;
    }

    public void setOnEffectClickListener(EffectClickListener effectClickListener) {
        this.effectClickListener = effectClickListener;
    }


    /**
     * Compares by reference, so only the cell holding that exact Effect instance ends up selected
     * and every other cell is cleared; a null effect changes nothing.
     */
    public void setSelectedEffect(Effect selectedEffect) {
        if (container != null && selectedEffect != null && container.getChildCount() > 0) {

            for (int j = 0; j < container.getChildCount(); j++) {
                EffectView effectView = (EffectView) container.getChildAt(j);
                if (effectView != null) {
                    effectView.setEffectSelected(selectedEffect == effectView.getEffect());
                }
            }
        }
    }
}
