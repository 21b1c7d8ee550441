/*
 * Free PurchasableProduct entry whose mode is the literal 102 rather than an EffectifyModel
 * constant. It has zero price, a fixed thumbnail and the title "MoreApps".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;

public class MoreApps extends PurchasableProduct {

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
	 * The effect argument is ignored, so 102 is returned for either value.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return 102;
	}

	@Override public int getImageResource()
	{
		return R.drawable.effectify_filters_select_circle;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "MoreApps";
	}
}
