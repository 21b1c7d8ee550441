/*
 * PurchasableProduct entry for EffectifyModel.NOSE9 whose isFree returns false and whose getPrice
 * returns zero. It has a constant thumbnail and the title "Nose3".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Nose9 extends PurchasableProduct {

	@Override
	public boolean isFree()
	{
		return false;
	}

	public double getPrice()
	{
		return 0;
	}

	/**
	 * The boolean is ignored, so NOSE9 is returned whatever is passed.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.NOSE9;
	}

	@Override public int getImageResource()
	{
		return R.drawable.effectify_noses_wide_off;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Nose3";
	}
}
