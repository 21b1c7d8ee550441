/*
 * Describes the edit tile as a free product with a fixed title and icon, and with
 * EffectifyModel.EDIT as its mode whatever flag the caller passes.
 */
package ly.apptnew.effectify.effects;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.base.PurchasableProduct;
import ly.apptnew.effectify.EffectifyModel;

/**
 * The main strip's edit button: EffectifyModel.setEffect enters edit mode for its mode.
 */
public class Edit extends PurchasableProduct {

	@Override
	public boolean isFree()
	{
		return true;
	}

	@Override
	public int getEffectMode(boolean effect)
	{
		return EffectifyModel.EDIT;
	}

	@Override
	public int getImageResource()
	{
		return R.drawable.effectify_filters_select_circle;
	}

	@Override
	public String getSKU()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return "Edit";
	}
}
