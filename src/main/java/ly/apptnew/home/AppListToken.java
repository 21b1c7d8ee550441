/*
 * Carries the generic type List<AppInfo> so Gson can rebuild saved app lists.
 */
package ly.apptnew.home;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ly.apptnew.retrofit.AppInfo;

final class AppListToken extends TypeToken<List<AppInfo>>
{

    AppListToken()
    {
    }
}
