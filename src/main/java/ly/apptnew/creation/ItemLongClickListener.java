/*
 * Long-press handler that looks up the item at the position captured at bind time and passes it to
 * the onItemPreview of TimelineManager's listener.
 */
package ly.apptnew.creation;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final TimelineAdapter adapter;
    final int position;

    ItemLongClickListener(TimelineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        TimelineManager.getListener().onItemPreview(adapter.items.get(position));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
