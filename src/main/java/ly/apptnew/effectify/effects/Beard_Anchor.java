/*
 * Beard style titled Anchor, not free, with an empty SKU, a thumbnail drawable and mode
 * EffectifyModel.BEARD_ANCHOR; getPrice returns 0.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Beard_Anchor extends PurchasableProduct {

	@Override
	public String getTitle() {
		return "Anchor";
	}

	@Override
	public String getSKU() {
		return "";
	}

	@Override
	public int getImageResource() {
		return R.drawable.effectify_beards_anchor_off;
	}

	/**
	 * fromEditScreen is ignored, so the mode is fixed.
	 */
	@Override
	public int getEffectMode(boolean fromEditScreen) {
		return EffectifyModel.BEARD_ANCHOR;
	}

	@Override
	public boolean isFree() {
		return false;
	}

	public double getPrice() {
		return 0;
	}

}
