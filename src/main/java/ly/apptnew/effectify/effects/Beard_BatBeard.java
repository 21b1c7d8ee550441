/*
 * Beard style titled BatBeard, not free, with an empty SKU, a thumbnail drawable and mode
 * EffectifyModel.BEARD_BATBEARD; getPrice returns 0.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Beard_BatBeard extends PurchasableProduct {

	@Override
	public String getTitle() {
		return "BatBeard";
	}

	@Override
	public String getSKU() {
		return "";
	}

	@Override
	public int getImageResource() {
		return R.drawable.effectify_beards_bat_off;
	}

	/**
	 * fromEditScreen is ignored, so the mode is fixed.
	 */
	@Override
	public int getEffectMode(boolean fromEditScreen) {
		return EffectifyModel.BEARD_BATBEARD;
	}

	@Override
	public boolean isFree() {
		return false;
	}

	public double getPrice() {
		return 0;
	}

}
