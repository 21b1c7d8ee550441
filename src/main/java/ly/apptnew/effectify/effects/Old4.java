/*
 * Free PurchasableProduct entry for EffectifyModel.OLD4 with constant getters and zero price. It
 * also carries an int flag in chackfree, read through getChackfree and written through
 * setChackfree.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

public class Old4 extends PurchasableProduct {
	private int chackfree = 0;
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
		return EffectifyModel.OLD4;
	}

	@Override
	public int getImageResource()
	{
		return R.drawable.effectify_age_99_years_off;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Old4";
	}
	
	/**
	 * Because isFree is always true here, each call sets the field to 1 before returning it. Any
	 * earlier setChackfree value, such as 0, is replaced and 1 comes back.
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
