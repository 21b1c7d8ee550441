/*
 * Non-free PurchasableProduct entry for EffectifyModel.OLD3 with constant getters, including a
 * zero price. It stores an int flag in chackfree that callers can read and update.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Old3 extends PurchasableProduct {

	private int chackfree = 0;
	@Override
	public boolean isFree()
	{
		return false;
	}

	public double getPrice()
	{
		return 0;
	}

	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.OLD3;
	}

	@Override
	public int getImageResource()
	{
		return R.drawable.effectify_age_80_years_off;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Old3";
	}
	
	/**
	 * isFree is false, so this simply returns what setChackfree stored, or 0 by default. For
	 * example, calling setChackfree(1) first makes it return 1.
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
