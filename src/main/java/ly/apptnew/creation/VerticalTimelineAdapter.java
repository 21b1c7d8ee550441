/*
 * Outer timeline list with one row per key in TimelineManager.timeKeys, each showing the key as a
 * label above a horizontally scrolling list of that key's items. Each bind builds a fresh
 * TimelineAdapter from TimelineManager.itemsByTime for the row's key, so rows read
 * TimelineManager's shared state rather than the groups list passed in.
 */
package ly.apptnew.creation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ndroid.apps.photoeditor.facechanger.R;

import java.util.ArrayList;

class VerticalTimelineAdapter extends RecyclerView.Adapter<VerticalTimelineAdapter.GroupViewHolder> {

    ArrayList<String> groups;
    Context context;
    /**
     * Static and overwritten on every bind, so it holds the adapter of the most recently bound
     * row, not of any particular group.
     */
    public static TimelineAdapter horizontalAdapter;

    public VerticalTimelineAdapter(Context context, ArrayList<String> groups) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder groupViewHolder, int position) {
        // The position indexes timeKeys, the same list getItemCount sizes, so it stays in range
        // while those keys don't change.
        groupViewHolder.timeView.setText(TimelineManager.timeKeys.get(position));
        // A new inner adapter per bind, so a recycled row fully swaps to the new key's items.
        horizontalAdapter = new TimelineAdapter(context, TimelineManager.itemsByTime.get(TimelineManager.timeKeys.get(position)));
        groupViewHolder.horizontalList.setAdapter(horizontalAdapter);
    }

    @Override
    public int getItemCount() {
        return TimelineManager.timeKeys.size();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vertical_timeline_layout, viewGroup, false);
        return new GroupViewHolder(itemLayoutView);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView headerView;
        public RecyclerView horizontalList;

        public GroupViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_timeline_time);
            headerView = itemView.findViewById(R.id.tv_timeline_header);
            // INVISIBLE hides the header but keeps its space in the row.
            headerView.setVisibility(View.INVISIBLE);
            timeView.setTextColor(Color.parseColor(TimelineManager.getTimeTextColor()));
            // The one-argument setTextSize takes scaled pixels (sp).
            timeView.setTextSize(TimelineManager.getTimeTextSize());
            horizontalList = itemView.findViewById(R.id.rv_horizontal_timeline);

            // set horizontal recycler view layout manager
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(context);
            horizontalList.setLayoutManager(verticalLayoutManager);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // This second manager replaces the vertical one set just above, so the inner list
            // scrolls horizontally.
            horizontalList.setLayoutManager(horizontalLayoutManager);
        }
    }
}
