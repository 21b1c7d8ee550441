/*
 * Handles the start button on the terms screen. With the checkbox ticked it ends the first-run
 * state and moves on to the splash screen; otherwise it asks the user to accept.
 */
package ly.apptnew.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class AcceptTermsListener implements android.view.View.OnClickListener {
    final PrivacyActivity activity;

    AcceptTermsListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.acceptCheckBox.isChecked()) {
            // Setting my_first_time to false in MyPrefsFile makes SplaashScreen.proceed skip
            // PrivacyActivity on later launches, and commit writes it before the splash starts.
            activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putBoolean("my_first_time", false).commit();
            activity.getSharedPreferences("mainpref", Context.MODE_PRIVATE).edit().apply();
            activity.startActivity(new Intent(activity, SplaashScreen.class));
            // Finishing keeps the terms screen off the back stack.
            activity.finish();

            return;
        }
        try {
            Toast.makeText(activity, "Please Accept terms of Service to Continue", Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }
}
