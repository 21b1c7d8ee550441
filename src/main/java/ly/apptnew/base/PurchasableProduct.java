/*
 * Base class for purchasable effects: it keeps a purchased flag and, at construction, caches
 * whatever the subclass's getSKU returns.
 */
package ly.apptnew.base;

import ly.apptnew.effect.Effect;

public abstract class PurchasableProduct implements Effect {
	protected boolean mIsPurchased = false;
	protected String mSKU = "";
	
	protected PurchasableProduct() {
		mSKU = getSKU();
	}

	@Override
	public abstract String getSKU();
	
	public boolean isPurchased() {
		return mIsPurchased;
	}
	
	public void setPurchased(boolean purchased) {
		mIsPurchased = purchased;
	}
	
	
}
