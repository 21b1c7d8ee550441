/*
 * Non-free PurchasableProduct entry for EffectifyModel.OLD2 with zero price and constant getters.
 * It also holds an int flag in chackfree that is exposed through a getter and a setter.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Old2 extends PurchasableProduct {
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
		return EffectifyModel.OLD2;
	}

	@Override
	public int getImageResource()
	{
		return R.drawable.effectify_age_60_years_off;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Old2";
	}
	
	/**
	 * Since isFree is false, nothing is overwritten here. The result is the last setChackfree
	 * value or the initial 0; for example, setChackfree(5) then getChackfree() returns 5.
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
