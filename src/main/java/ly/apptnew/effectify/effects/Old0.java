/*
 * Free PurchasableProduct entry for EffectifyModel.OLD0, titled "Normal". Besides its constant
 * getters, it keeps an int flag in chackfree that callers can read and write.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Old0 extends PurchasableProduct {
	int chackfree = 0;
	@Override
	public boolean isFree()
	{
		return true;
	}

	public double getPrice()
	{
		return 0;
	}

	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.OLD0;
	}

	@Override public int getImageResource()
	{
		return R.drawable.effectify_age_20_years_off;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Normal";
	}
	
	/**
	 * isFree is always true here, so every call overwrites any stored value with 1. For example,
	 * setChackfree(0) followed by getChackfree() still returns 1.
	 */
	public int getChackfree() {
		if(isFree()){
			chackfree = 1;
		}
		
		return chackfree;
	}
	
	public void setChackfree(int chackfree) {
		this.chackfree = chackfree;
	}
}
