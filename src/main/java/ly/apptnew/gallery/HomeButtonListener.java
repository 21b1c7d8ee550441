/*
 * Opens StartActivity from the share screen's home button.
 */
package ly.apptnew.gallery;

import android.content.Intent;
import android.view.View;

import ly.apptnew.home.StartActivity;

class HomeButtonListener implements View.OnClickListener {
    final ShareActivity activity;

    HomeButtonListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        // No flags are set, so ShareActivity stays below the new screen in the back stack.
        activity.startActivity(new Intent(activity, StartActivity.class));
    }
}
