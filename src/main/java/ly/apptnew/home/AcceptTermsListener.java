package ly.apptnew.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class AcceptTermsListener implements android.view.View.OnClickListener {
    final PrivacyActivity activity;

    AcceptTermsListener(PrivacyActivity privacyactivity) {
        activity = privacyactivity;
    }

    @Override
    public void onClick(View view) {
        // Clearing my_first_time makes SplaashScreen skip the privacy screen on later launches.
        // commit finishes the write before SplaashScreen reads it.
        if (activity.acceptCheckBox.isChecked()) {
            SharedPreferences pref = activity.getSharedPreferences("MyPrefsFile", 0);
            pref.edit().putBoolean("my_first_time", false).commit();
            SharedPreferences prefs = activity.getSharedPreferences("mainpref", 0);

            prefs.edit().apply();
            activity.startActivity(new Intent(activity, SplaashScreen.class));
            // Finishing keeps back from returning to the privacy screen.
            activity.finish();

            return;
        }
        try {
            Toast.makeText(activity, "Please Accept terms of Service to Continue", 0).show();
            return;
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }
}
