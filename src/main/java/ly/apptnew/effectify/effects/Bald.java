/*
 * Top-level bald entry, free, with SKU effectifybald. Its mode 1 is the case that makes
 * DetailEffectFactory load the bald effect list. getPrice returns 0.99.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;

public class Bald extends PurchasableProduct {

	@Override
	public String getTitle() {
		return "Bald";
	}

	@Override
	public String getSKU() {
		return "effectifybald";
	}

	@Override
	public int getImageResource() {
		return R.drawable.effectify_baldify_136x136_bttn_off;
	}

	@Override
	public int getEffectMode(boolean fromEditScreen) {
		return 1;
	}

	@Override
	public boolean isFree() {
		return true;
	}

	public double getPrice() {
		return 0.99;
	}

}
