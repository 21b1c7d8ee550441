/*
 * Free bald style with an empty SKU, a thumbnail drawable and mode EffectifyModel.BALD4; getPrice
 * returns 0.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Bald4 extends PurchasableProduct {

	@Override
	public String getTitle() {
		return "Bald4";
	}

	@Override
	public String getSKU() {
		return "";
	}

	@Override
	public int getImageResource() {
		return R.drawable.effectify_bald_recede_off;
	}

	/**
	 * fromEditScreen is ignored, so every screen gets the same mode.
	 */
	@Override
	public int getEffectMode(boolean fromEditScreen) {
		return EffectifyModel.BALD4;
	}

	@Override
	public boolean isFree() {
		return true;
	}

	public double getPrice() {
		return 0;
	}

}
