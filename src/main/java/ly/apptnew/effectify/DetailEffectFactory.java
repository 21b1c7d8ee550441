/*
 * Returns the effects for one mode: the mode number picks a string-array resource of class names,
 * and each class is created by reflection through its public no-argument constructor. Unlike
 * EffectFactory it builds a fresh array on every call. Modes 3 and 6 read a preference that
 * chooses between a full list and a locked list.
 */
package ly.apptnew.effectify;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ndroid.apps.photoeditor.facechanger.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import ly.apptnew.ApptlyApplication;
import ly.apptnew.effect.Effect;

public class DetailEffectFactory
{
    /**
     * Overwritten on every call and returned, so it holds only the latest result.
     */
    private static Effect[] effects = null;

    @SuppressWarnings("unchecked")
	public static Effect[] getEffects(final int mode)
    {
        final Context ctx = ApptlyApplication.getAppContext();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // A mode without a case, such as 7, leaves res at 0, which is no valid resource id, so
        // getStringArray throws Resources.NotFoundException.
        int res = 0;
        switch (mode)
        {
	        case 0:
	        	res = R.array.effectify_fat_effects;
	        	break;
	        case 1:
	        	res = R.array.effectify_bald_effects;
	        	break;
	        case 2:
	        	res = R.array.effectify_old_effects;
	        	break;
	        case 3:
	        	// The flag defaults to true, so the locked list is chosen only after false has
	        	// been stored under effectifystache; mode 6 does the same with effectifybeard.
	        	res = prefs.getBoolean("effectifystache", true) ? R.array.effectify_stache_effects : R.array.effectify_stache_effects_locked;
	        	break;
	        case 4:
	        	res = R.array.effectify_brow_effects;
	        	break;
	        case 5:
	        	res = R.array.effectify_vampire_effects;
	        	break;
	        case 6:
	        	res = prefs.getBoolean("effectifybeard", true) ? R.array.effectify_beard_effects : R.array.effectify_beard_effects_locked;
	        	break;
	        case 10:
	        	res = R.array.effectify_wolf_effects;
	        	break;
	        case 13:
	        	res = R.array.effectify_zombie_effects;
	        	break;
	        case 15:
	        	res = R.array.effectify_robot_effects;
	        	break;
	        case 100:
	        	res = R.array.effectify_nose_effects;
	        	break;
	        case 101:
	        	res = R.array.effectify_filter_effects;
	        	break;
        }
        final String[] classes = ctx.getResources().getStringArray(res);
        final List<Effect> tmp = new ArrayList<Effect>(10);
        for (final String className: classes)
        {
			try {
				final Class<Effect> clazz = (Class<Effect>)Class.forName(className);
				final Constructor<Effect> constructor = clazz.getConstructor();
				tmp.add(constructor.newInstance());
			} catch (final Exception e) {
				Log.w("DetailEffectFactory", "Implementation for Effect " + className + " not found or is not correct", e);
			}
		}
        effects = new Effect[tmp.size()];
        tmp.toArray(effects);
        return effects;
    }
}
