/*
 * Free PurchasableProduct entry whose mode is the literal 100. Its getters return constants: zero
 * price, a fixed thumbnail and the title "Nose".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;

public class Nose extends PurchasableProduct {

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
	 * The boolean is never read, so 100 comes back whether it is true or false.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return 100;
	}

	@Override public int getImageResource()
	{
		return R.drawable.effectify_nose_136x136_bttn_off;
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
