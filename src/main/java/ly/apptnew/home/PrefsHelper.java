/*
 * Stores ints as decimal strings in a private preferences file named after the package, and reads
 * them back as strings, swallowing any error.
 */
package ly.apptnew.home;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public SharedPreferences prefs;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    public void setValue(String key, int value) {
        try {
            String fileName = "var_" + context.getPackageName();
            // The preferences handle is fetched again on every call and kept in the public prefs
            // field, which stays null until the first setValue or getValue.
            prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Values are stored as strings, so callers must parse what getValue returns;
            // StartActivity does this for its back-press ad timer.
            editor.putString(key, String.valueOf(value));
            editor.commit();

        } catch (Exception e) {
        }
    }

    public String getValue(String key) {
        String data = "";

        try {
            String fileName = "var_" + context.getPackageName();

            prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

            data = prefs.getString(key, "");

        } catch (Exception e) {
        }

        return data;
    }

    private Context context;
}
