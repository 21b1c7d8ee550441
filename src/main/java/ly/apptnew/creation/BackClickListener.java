/*
 * Click handler for the back arrow that hands the tap to Creation_Activity.onBackPressed, which
 * finishes the activity.
 */
package ly.apptnew.creation;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Creation_Activity activity;
    BackClickListener(Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
