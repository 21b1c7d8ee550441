package ly.apptnew.retrofit;

import androidx.core.content.ContextCompat;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.ApptlyApplication;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client for the promoted-apps server named by the base_url string resource. Callbacks
 * run on the main thread, as Retrofit does by itself on a device but not on a desktop JVM.
 */
public class RetrofitClient {
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(ApptlyApplication.getAppContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(ApptlyApplication.getAppContext()))
                .build();
    }
}
