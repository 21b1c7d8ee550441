/*
 * Opens a grid tile's link through a VIEW intent, but only when AppUtils reports the device
 * online; offline it shows a toast instead.
 */
package ly.apptnew.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ly.apptnew.newphoto.AppUtils;

class AppItemClickListener implements android.view.View.OnClickListener {
    final AppGridAdapter adapter;
    final int position;

    AppItemClickListener(AppGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isOnline(adapter.context)) {
            try {
                // The entry is read at click time by the stored position. If no app can handle the
                // link, startActivity throws and the catch returns silently.
                Uri uri = Uri.parse(adapter.items.get(position).getAppLink());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // Needed because the adapter context is a base context, not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                return;
            } catch (Exception exception) {
                return;
            }
        } else {
            Toast.makeText(adapter.context, "Start Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
