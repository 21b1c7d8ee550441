/*
 * Binds one group's items as cards within a single timeline row, each card showing a title and an
 * image drawn through TimelineManager's image loader. Taps and long presses on a card are
 * forwarded to TimelineManager's listener through ItemClickListener and ItemLongClickListener,
 * which capture this adapter and the bound position.
 */
package ly.apptnew.creation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ndroid.apps.photoeditor.facechanger.R;

import java.util.ArrayList;

class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ItemViewHolder> {

    /**
     * The constructor replaces this list with its argument, which may be null; getItemCount treats
     * null as empty.
     */
    ArrayList<Item> items = new ArrayList<>();
    private final Context context;

    public TimelineAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        // Clears the old picture so a reused card does not show the previous image while the next
        // one loads.
        holder.imageView.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The concatenation turns the title into a String; a null title shows as the text null.
        holder.titleView.setText(items.get(position).getTitle() + "");
        TimelineManager.getImageLoader().loadImage(holder.imageView, items.get(position).getPath());
        // With no listener registered, cards get no click handlers at all.
        if (TimelineManager.getListener() != null) {
            holder.cardView.setOnClickListener(new ItemClickListener(this, position));
            holder.cardView.setOnLongClickListener(new ItemLongClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_timeline_layout, viewGroup, false);
        return new ItemViewHolder(itemLayoutView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;
        public CardView cardView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_timeline_horizontal_card_name);
            cardView = itemView.findViewById(R.id.timeline_obj_cardview);
            imageView = itemView.findViewById(R.id.iv_horizontal_card_image);
            // Colors are parsed once per holder; Color.parseColor throws IllegalArgumentException
            // on a string it can't parse, such as one without a leading #.
            titleView.setTextColor(Color.parseColor(TimelineManager.getCardTextColor()));
            titleView.setBackgroundColor(Color.parseColor(TimelineManager.getCardBackgroundColor()));
        }
    }
}
