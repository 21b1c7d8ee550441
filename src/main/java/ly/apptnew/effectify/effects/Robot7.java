/*
 * PurchasableProduct entry for EffectifyModel.ROBOT7 that isFree marks as not free, with a zero
 * getPrice. It has a fixed thumbnail and the title "Robot7".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Robot7 extends PurchasableProduct {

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
	 * The boolean is never consulted, so true and false give the same mode.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.ROBOT7;
	}

	@Override public int getImageResource()
	{
		return R.drawable.robo_8_on;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Robot7";
	}
}
