/*
 * Free beard style titled Balbo, with an empty SKU, a thumbnail drawable and mode
 * EffectifyModel.BEARD_BALBO; getPrice returns 0.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Beard_Balbo extends PurchasableProduct {

	@Override
	public String getTitle() {
		return "Balbo";
	}

	@Override
	public String getSKU() {
		return "";
	}

	@Override
	public int getImageResource() {
		return R.drawable.effectify_beards_balbo_off;
	}

	/**
	 * fromEditScreen is ignored, so the mode is fixed.
	 */
	@Override
	public int getEffectMode(boolean fromEditScreen) {
		return EffectifyModel.BEARD_BALBO;
	}

	@Override
	public boolean isFree() {
		return true;
	}

	public double getPrice() {
		return 0;
	}

}
