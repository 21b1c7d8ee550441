/*
 * Free PurchasableProduct entry with the literal mode 2, a 0.99 price, the SKU "effectifyold", a
 * fixed thumbnail and the title "Old".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;

public class Old extends PurchasableProduct {

	@Override
	public boolean isFree()
	{
		return true;
	}

	public double getPrice()
	{
		return 0.99;
	}

	/**
	 * The effect argument is unused, so 2 comes back for both values.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return 2;
	}

	@Override
	public int getImageResource()
	{
		return R.drawable.effectify_oldify_136x136_bttn_off;
	}

	@Override
	public String getSKU()
	{
		return "effectifyold";
	}

	@Override
	public String getTitle()
	{
		return "Old";
	}
}
