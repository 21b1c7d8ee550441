/*
 * Top-level beard entry, free, with an empty SKU and price 0. Its mode 6 makes DetailEffectFactory
 * load the beard list, or the locked one when the effectifybeard preference is false.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;

public class Beard extends PurchasableProduct {

	@Override
	public String getTitle() {
		return "Beard";
	}

	@Override
	public String getSKU() {
		return "";
	}

	@Override
	public int getImageResource() {
		return R.drawable.effectify_beardify_136x136_bttn_off;
	}

	@Override
	public int getEffectMode(boolean fromEditScreen) {
		return 6;
	}

	@Override
	public boolean isFree() {
		return true;
	}

	public double getPrice() {
		return 0;
	}

}
