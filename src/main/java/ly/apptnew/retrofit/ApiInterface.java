/*
 * Retrofit service whose one call fetches apps.json from the base URL.
 */
package ly.apptnew.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {
    @GET("apps.json")
    Call<CategoryResponse> getCategory();
}
