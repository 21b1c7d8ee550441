/*
 * Keeps each product's unlocked state as a boolean in the default shared preferences, keyed by its
 * SKU; products with the same SKU share one flag.
 */
package ly.apptnew.effectify;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ly.apptnew.ApptlyApplication;
import ly.apptnew.base.PurchasableProduct;

public abstract class EffectifyEffect extends PurchasableProduct
{
	public boolean isUnlocked()
	{
		final Context ctx = ApptlyApplication.getAppContext();
		final String sku = getSKU();
		// An SKU that was never stored reads as locked.
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(sku, false);
	}
	
	public void setUnlocked(final boolean unlocked)
	{
		final Context ctx = ApptlyApplication.getAppContext();
		final String sku = getSKU();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
		editor.putBoolean(sku, unlocked);
		// commit writes to storage before returning.
		editor.commit();
	}
}
