/*
 * PurchasableProduct entry for EffectifyModel.ROBOT4 whose isFree returns false while getPrice
 * returns zero. The thumbnail and the title "Robot4" are constant.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Robot4 extends PurchasableProduct {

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
	 * The boolean parameter is never read, so ROBOT4 comes back either way.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.ROBOT4;
	}

	@Override public int getImageResource()
	{
		return R.drawable.robo_5_on;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Robot4";
	}
}
