/*
 * Free catalog entry for the Zombie6 effect. It maps to EffectifyModel.ZOMBIE6 whatever the click
 * state, uses the effectify_zombie_07_off drawable, and reports zero price and an empty SKU.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Zombie6 extends PurchasableProduct {
    @Override
    public int getEffectMode(boolean isClicked) {
        return EffectifyModel.ZOMBIE6;
    }

    @Override
    public int getImageResource() {
        return R.drawable.effectify_zombie_07_off;
    }

    public double getPrice() {
        return 0;
    }

    @Override
    public String getSKU() {
        return "";
    }

    @Override
    public String getTitle() {
        return "Zombie6";
    }

    @Override
    public boolean isFree() {
        // Because it is free, EffectView hides the purchase badge for it.
        return true;
    }

}
