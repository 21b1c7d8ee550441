/*
 * Free PurchasableProduct entry with the literal mode 15, a 0.99 price, the SKU "effectifyrobot",
 * a fixed thumbnail and the title "Robot".
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;

public class Robot extends PurchasableProduct {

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
	 * The boolean argument is ignored, so 15 is returned either way.
	 */
	@Override
	public int getEffectMode(boolean effect)
	{
		return 15;
	}

	@Override
	public int getImageResource()
	{
		return R.drawable.effectify_robot_136x136_bttn_off;
	}

	@Override
	public String getSKU()
	{
		return "effectifyrobot";
	}

	@Override
	public String getTitle()
	{
		return "Robot";
	}
}
