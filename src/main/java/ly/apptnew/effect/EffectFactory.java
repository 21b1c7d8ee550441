/*
 * Builds the effect list once from class names in a string-array resource, creating each by
 * reflection through its public no-argument constructor, and keeps the array in a static field so
 * later calls return the same instance.
 */
package ly.apptnew.effect;

import android.content.Context;
import android.util.Log;

import com.ndroid.apps.photoeditor.facechanger.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import ly.apptnew.ApptlyApplication;

public class EffectFactory {

    /**
     * Null until the first getEffects call fills it.
     */
    private static Effect[] effects = null;

    @SuppressWarnings("unchecked")
	public static Effect[] getEffects() {
    	Effect[] result = effects;
        if (result == null) {
            Context ctx = ApptlyApplication.getAppContext();
            String[] classes = ctx.getResources().getStringArray(R.array.effects);
            List<Effect> tmp = new ArrayList<Effect>(10);
            for (String className: classes) {
				try {
					Class<Effect> clazz = (Class<Effect>)Class.forName(className);
					Constructor<Effect> constructor = clazz.getConstructor();
					tmp.add(constructor.newInstance());
				} catch (Exception e) {
					Log.w("AppEffectFactory", "Implementation for Effect " + className + " not found or is not correct", e);
				}
			}
            effects = new Effect[tmp.size()];
            tmp.toArray(effects);
            result = effects;
        }
        return result;
    }

}
