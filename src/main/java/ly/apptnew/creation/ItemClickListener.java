/*
 * Card tap handler that looks up the item at the position captured at bind time and passes it to
 * the onItemClick of TimelineManager's listener.
 */
package ly.apptnew.creation;

import android.view.View;

// Click listeners
class ItemClickListener implements View.OnClickListener {
    final TimelineAdapter adapter;
    final int position;
    ItemClickListener(TimelineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TimelineManager.getListener().onItemClick(adapter.items.get(position));
    }
}
