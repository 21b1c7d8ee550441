/*
 * Stores a chosen Effect together with an isMale flag in one file through Java object
 * serialization. load reads the file in the same order save writes it: the Effect object first,
 * then the boolean. When the file is missing or cannot be read, load falls back to createDefault.
 * createDefault writes its result straight to the same path, so the next load finds a file.
 */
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
 * Persists one effect plus its isMale flag, written and read with Java serialization.
 */
public class EffectFile {
	protected boolean isMale;
	public Effect effect;

	public EffectFile(Effect effect, boolean isMale) {
		this.effect = effect;
		this.isMale = isMale;
	}

	public static EffectFile load (String path) {
		File f = new File(path);
		if (!f.exists()) {
			Log.i("EffectFile", "Could not find an effect file. Setting defaults from Wolfify V1");
			return createDefault(path);
		}
		else {
			ObjectInputStream in = null;
			try {
				in = new ObjectInputStream (new FileInputStream(f));
				// Java evaluates arguments left to right, so readObject consumes the Effect before
				// readBoolean reads the flag, matching the write order in save.
				return new EffectFile ((Effect)in.readObject(), in.readBoolean() );
			}
			catch (Exception ex) {
				Log.e("EffectFile", "Could not read effect file", ex);
				return createDefault(path);	} 
			finally {
				try {
					if (in != null)
						in.close();
				} catch (Exception ex) {
					Log.e("EffectFile", "Could not close ObjectInputStream", ex);} 
			}
		}
	}

	private static EffectFile createDefault(String path) {
		Effect[] effects = EffectFactory.getEffects();
		
		int i = 2; // Default to Wolfify V1
		// With fewer than three effects the last one is used instead; for example, a list of two
		// picks index 1.
		if (effects.length <= i)
			i = effects.length - 1;  // Otherwise fall back to the last available effect
		EffectFile result = new EffectFile(effects[i], true);
		result.save(path);
		return result;
	}

	public void save (String path) {
		File f = new File(path);
		if (f.exists()) {
			f.delete ();
		}
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream (new FileOutputStream (f));
			out.writeObject(effect);
			out.writeBoolean(isMale);
			out.flush();	
		} catch (Exception ex) {
			Log.e("EffectFile", "Could not record effect", ex);
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (Exception ex) {
				Log.e("EffectFile", "Could not close ObjectInputStream", ex);}
		}
	}

}
