/*
 * Free PurchasableProduct entry for the EffectifyModel.NOSE10 mode. Every getter returns a
 * constant, including zero price, a fixed thumbnail and the title "Nose4".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Nose10 extends PurchasableProduct {

	@Override
	public boolean isFree()
	{
		return true;
	}

	public double getPrice()
	{
		return 0;
	}

	/**
	 * The effect flag has no influence, so NOSE10 is returned for both values.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.NOSE10;
	}

	@Override public int getImageResource()
	{
		return R.drawable.effectify_noses_bulbous_off;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Nose4";
	}
}
