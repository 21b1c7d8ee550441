package ly.apptnew.blazar;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import ly.apptnew.effect.Effect;
import ly.apptnew.effect.EffectFactory;

/**
 * Persists one effect plus its enabled flag, written and read with Java serialization.
 */
public class EffectFile {
	protected boolean enabled;
	public Effect settings;

	public EffectFile(Effect settings, boolean enabled) {
		this.settings = settings;
		this.enabled = enabled;
	}

	public static EffectFile load (String path) {
		File f = new File(path);
		if (!f.exists()) {
			Log.i("EffectFile", "Could not find an effect file. Setting defaults from Wolfify V1");
			return createDefault(path);
		}
		else {
			ObjectInputStream e = null;
			try {
				e = new ObjectInputStream (new FileInputStream(f));
				// The effect is read before the flag, the same order save writes them; changing
				// one side alone breaks every existing file.
				EffectFile result = new EffectFile ((Effect)e.readObject(), e.readBoolean() );
				return result;
			}
			catch (Exception ex) {
				Log.e("EffectFile", "Could not read effect file", ex);
				return createDefault(path);	} 
			finally {
				try {
					if (e != null)
						e.close();
				} catch (Exception ex) {
					Log.e("EffectFile", "Could not close ObjectInputStream", ex);} 
			}
		}
	}

	private static EffectFile createDefault(String path) {
		Effect[] e = EffectFactory.getEffects();
		
		int i = 2; // Default to Wolfify V1
		if (e.length <= i)
			i = e.length - 1;  // Otherwise fall back to the last available effect
		// The default is written at once, so the next load finds a file.
		EffectFile result = new EffectFile(e[i], true);
		result.save(path);
		return result;
	}

	public void save (String path) {
		File f = new File(path);
		if (f.exists()) {
			f.delete ();
		}
		ObjectOutputStream e = null;
		try {
			e = new ObjectOutputStream (new FileOutputStream (f));
			e.writeObject(settings);
			e.writeBoolean(enabled);
			e.flush();	
		} catch (Exception ex) {
			Log.e("EffectFile", "Could not record effect", ex);
		} finally {
			try {
				if (e != null)
					e.close();
			} catch (Exception ex) {
				Log.e("EffectFile", "Could not close ObjectInputStream", ex);}
		}
	}

}
