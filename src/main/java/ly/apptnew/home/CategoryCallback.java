/*
 * Receives the app catalogue requested by SplaashScreen and copies each entry into the shared
 * AppUtils lists, saving them as JSON after each add so they can be restored offline. Only the
 * first four entries also go to the start screen's list.
 */
package ly.apptnew.home;

import android.util.Log;
import android.widget.Toast;

import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.retrofit.AppInfo;
import ly.apptnew.retrofit.CategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CategoryCallback implements Callback<CategoryResponse> {
    final SplaashScreen screen;

    CategoryCallback(SplaashScreen screen) {
        this.screen = screen;
    }
   @Override
    public void onFailure(Call<CategoryResponse> call, Throwable t) {

        Toast.makeText(screen, "Error while downloading data", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        // An error status comes with no body and is shown as a failed fetch.
        if (response.body() == null) {
            // A null Throwable is acceptable here because onFailure only shows a toast.
            onFailure(call, null);
            return;
        }
        Log.v("sizee", response.body().getApps().size() + "");
        for (int i = 0; i < response.body().getApps().size(); i++) {
            // Each entry is copied into a fresh AppInfo, so only icon, name and link carry over.
            AppInfo info = new AppInfo();
            info.setAppIcon(response.body().getApps().get(i).getAppIcon());
            info.setAppName(response.body().getApps().get(i).getAppName());
            info.setAppLink(response.body().getApps().get(i).getAppLink());
            // i <= 3 admits indices 0 to 3. With six apps, mainAppList gains four entries and
            // exitAppList gains all six.
            if (i <= 3) {
                AppUtils.mainAppList.add(info);
                screen.saveItems(screen.getBaseContext(), AppUtils.mainAppList, AppUtils.mainAppListKey);

            }
            AppUtils.exitAppList.add(info);
            screen.saveItems(screen.getBaseContext(), AppUtils.exitAppList, AppUtils.exitAppListKey);
        }
    }


}
