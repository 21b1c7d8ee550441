package ly.apptnew.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ly.apptnew.newphoto.AppUtils;

/**
 * Opens the link of the app at position, but only when online.
 */
class AppItemClickListener implements android.view.View.OnClickListener {
    final AppGridAdapter adapter;
    final int position;

    AppItemClickListener(AppGridAdapter adapter1, int val) {
        adapter = adapter1;
        position = val;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isOnline(adapter.context)) {
            try {
                Uri uri = Uri.parse(adapter.items.get(position).getAppLink());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // FLAG_ACTIVITY_NEW_TASK, needed because the adapter context is a base context,
                // not an activity.
                intent.setFlags(0x10000000);
                adapter.context.startActivity(intent);
                return;
            } catch (Exception exception) {
                return;
            }
        } else {
            // Duration 0 is LENGTH_SHORT.
            Toast.makeText(adapter.context, "Start Internet Connection", 0).show();
        }
    }
}
