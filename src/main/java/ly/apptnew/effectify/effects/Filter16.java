/*
 * Free PurchasableProduct entry mapped to EffectifyModel.FILTER16. Every getter returns a
 * constant, including a zero price, a fixed thumbnail and the title "Filter16".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Filter16 extends PurchasableProduct {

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
	 * The effect flag is ignored, so callers get FILTER16 whether they pass true or false.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.FILTER16;
	}

	@Override public int getImageResource()
	{
		return R.drawable.effectify_filters_warmth;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Filter16";
	}
}
