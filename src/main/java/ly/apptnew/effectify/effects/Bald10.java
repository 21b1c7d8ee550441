/*
 * Bald style marked not free, with an empty SKU, a thumbnail drawable and mode
 * EffectifyModel.BALD10; getPrice returns 0.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Bald10 extends PurchasableProduct {

	@Override
	public String getTitle() {
		return "Bald10";
	}

	@Override
	public String getSKU() {
		return "";
	}

	@Override
	public int getImageResource() {
		return R.drawable.effectify_bald_stooge_off;
	}

	/**
	 * fromEditScreen is ignored, so every screen gets the same mode.
	 */
	@Override
	public int getEffectMode(boolean fromEditScreen) {
		return EffectifyModel.BALD10;
	}

	@Override
	public boolean isFree() {
		return false;
	}

	public double getPrice() {
		return 0;
	}

}
