/*
 * Carries the generic type List<String> for Gson, used by SplaashScreen.loadStringList.
 */
package ly.apptnew.home;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListToken extends TypeToken<List<String>>
{

    StringListToken()
    {
    }
}
