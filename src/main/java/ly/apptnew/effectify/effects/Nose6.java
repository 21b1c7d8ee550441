/*
 * Free PurchasableProduct entry mapped to EffectifyModel.NOSE6. Each getter returns a fixed value:
 * a zero price, one thumbnail and the title "Nose".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Nose6 extends PurchasableProduct {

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
	 * The boolean argument is unused, so the same mode results either way.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.NOSE6;
	}

	@Override public int getImageResource()
	{
		return R.drawable.effectify_noses_pointy_off;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Nose";
	}
}
