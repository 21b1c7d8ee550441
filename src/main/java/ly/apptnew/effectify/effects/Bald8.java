/*
 * Bald style marked not free, with an empty SKU, a thumbnail drawable and mode
 * EffectifyModel.BALD8; getPrice returns 0.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Bald8 extends PurchasableProduct {

	@Override
	public String getTitle() {
		return "Bald8";
	}

	@Override
	public String getSKU() {
		return "";
	}

	@Override
	public int getImageResource() {
		return R.drawable.effectify_bald_fiar_off;
	}

	/**
	 * fromEditScreen is ignored, so every screen gets the same mode.
	 */
	@Override
	public int getEffectMode(boolean fromEditScreen) {
		return EffectifyModel.BALD8;
	}

	@Override
	public boolean isFree() {
		return false;
	}

	public double getPrice() {
		return 0;
	}

}
