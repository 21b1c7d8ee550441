/*
 * Free PurchasableProduct entry with the literal mode 3. Its getters return constants: zero price,
 * a fixed thumbnail and the title "Stache".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;

public class Stache extends PurchasableProduct {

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
	 * The boolean argument is unused, so 3 comes back either way.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return 3;
	}

	@Override
	public int getImageResource()
	{
		return R.drawable.effectify_stacheify_136x136_bttn_off;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Stache";
	}
}
