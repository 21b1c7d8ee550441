/*
 * Feeds a grid with one tile per AppInfo, showing its name and a Glide-loaded icon, and gives each
 * tile a listener that opens the app's link. The list reference is kept as given, so the start and
 * exit screens pass in the lists they fill.
 */
package ly.apptnew.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.util.List;

import ly.apptnew.retrofit.AppInfo;

public class AppGridAdapter extends BaseAdapter {
    List<AppInfo> items;
    Context context;

    LayoutInflater inflater;

    public AppGridAdapter(Context context, List<AppInfo> items) {

        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the AppInfo, so callers read items directly, as
        // AppItemClickListener does.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {
        // A new tile is inflated on every call and the recycled view is ignored, so each tile is
        // built from scratch.
        View v = LayoutInflater.from(context).inflate(R.layout.splash_grid_item1, viewgroup, false);
        ImageView icon = v.findViewById(R.id.appicon);

        LinearLayout app = v.findViewById(R.id.app_1);
        TextView title = v.findViewById(R.id.txt_app_1);
        title.setFocusable(true);
        // A TextView set to marquee scrolls a long name only while it is selected.
        title.setSelected(true);
        title.setText(items.get(position).getAppName());

        try {

            // Any exception from Glide is swallowed, which leaves the icon empty.
            Glide.with(context).load(items.get(position).getAppIcon()).into(icon);

        } catch (Exception e) {

        }
        // The listener stores only the position and looks up the entry in the adapter's list when
        // the tile is clicked.
        app.setOnClickListener(new AppItemClickListener(this, position));

        return v;
    }

}
