/*
 * Creates the BlazarModel subclass named by the blazar_model_implementation string resource, so
 * the concrete model is set by resources rather than code. Both overloads load that class by name
 * and call one of its public constructors through reflection, and any reflection failure
 * propagates to the caller.
 */
package ly.apptnew.blazar;

import android.content.Context;
import android.graphics.Bitmap;

import com.ndroid.apps.photoeditor.facechanger.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import ly.apptnew.effect.Effect;
import ly.apptnew.effect.FacePoints;

public class BlazarModelFactory {
	private static Class<?> getModelClass(Context context) throws ClassNotFoundException {
		return Class.forName(context.getResources().getString(R.string.blazar_model_implementation));
	}
	
	public static BlazarModel createModel(Context context, String imageDir) 
			throws ClassNotFoundException, 
			IllegalAccessException, 
			InstantiationException, 
			NoSuchMethodException, 
			InvocationTargetException {
		Class<?> modelClass = getModelClass(context);
		
		// The subclass must declare a public (Context, String) constructor, because getConstructor
		// finds public ones only. An exception thrown inside that constructor arrives wrapped in
		// InvocationTargetException.
		Constructor<?> constructor = modelClass.getConstructor(Context.class, String.class);
		
		return (BlazarModel) constructor.newInstance(context, imageDir);
	}
	
	public static BlazarModel createModel(Context context, 
										  String imageDir, 
										  Bitmap bitmap,
										  FacePoints face, 
										  Effect effect, 
										  boolean isMale) 
											throws ClassNotFoundException, 
												   IllegalAccessException, 
												   InstantiationException,
												   NoSuchMethodException,
												   InvocationTargetException {
		Class<?> modelClass = getModelClass(context);
		
		// boolean.class matches a primitive boolean parameter, and newInstance unboxes the isMale
		// passed in. A class that is not a BlazarModel fails at the cast with ClassCastException.
		Constructor<?> constructor = modelClass.getConstructor(Context.class, String.class, Bitmap.class, FacePoints.class, Effect.class, boolean.class);
		
		return (BlazarModel) constructor.newInstance(context, imageDir, bitmap, face, effect, isMale);
	}
	
	
	
}
