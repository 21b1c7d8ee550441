/*
 * Free PurchasableProduct entry for the EffectifyModel.ROBOT0 mode. Each getter returns a
 * constant, with zero price, a fixed thumbnail and the title "Robot".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Robot0 extends PurchasableProduct {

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
	 * The effect flag is never read, so ROBOT0 comes back for both values.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.ROBOT0;
	}

	@Override public int getImageResource()
	{
		return R.drawable.robo_1_on;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Robot";
	}
}
