/*
 * Free PurchasableProduct entry for the EffectifyModel.FILTER17 mode. Its getters return constants
 * only: zero price, a fixed thumbnail and the title "Filter17".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Filter17 extends PurchasableProduct {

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
	 * The boolean parameter is unused, so the returned mode is the same for either value.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.FILTER17;
	}

	@Override public int getImageResource()
	{
		return R.drawable.effectify_filters_lighten;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Filter17";
	}
}
