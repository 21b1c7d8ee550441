/*
 * Contract every effect supplies: title, purchase SKU, image resource id, mode number and free
 * flag; implementations must be serializable.
 */
package ly.apptnew.effect;

import java.io.Serializable;

/**
 * The interface for all effects.
 */
public interface Effect extends Serializable {

    public String getTitle();
	
	public String getSKU() throws EffectException;
    
    public int getImageResource();

	public int getEffectMode(boolean fromEditScreen);

	public boolean isFree();
}
