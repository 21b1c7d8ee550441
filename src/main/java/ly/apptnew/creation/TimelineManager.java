package ly.apptnew.creation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Shared state of the timeline: the group labels in item order, each label's items, the click
 * listener and the look of rows and cards.
 */
public class TimelineManager {
    static ArrayList<String> timeKeys = new ArrayList<>();
    static HashMap<String, ArrayList<Item>> itemsByTime = new HashMap<>();
    private static TimelineListener listener;
    private static final ImageLoader imageLoader = new GlideImageLoader();

    public static void setListener(TimelineListener timelineListener) {
        listener = timelineListener;
    }

    public static TimelineListener getListener() {
        return listener;
    }

    /**
     * Replaces the groups: one label per day, month or year of getDateAdded, in the order the
     * items come.
     */
    public static void groupItems(ArrayList<Item> items, DateUnit unit) {
        String pattern = unit == DateUnit.YEAR ? "yyyy" : unit == DateUnit.MONTH ? "MMMM yyyy" : "dd MMMM yyyy";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        timeKeys = new ArrayList<>();
        itemsByTime = new HashMap<>();
        for (Item item : items) {
            String key = format.format(new Date(item.getDateAdded()));
            if (!itemsByTime.containsKey(key)) {
                timeKeys.add(key);
                itemsByTime.put(key, new ArrayList<Item>());
            }
            itemsByTime.get(key).add(item);
        }
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static String getCardTextColor() {
        return "#FFFFFF";
    }

    public static String getCardBackgroundColor() {
        return "#99000000";
    }

    public static String getTimeTextColor() {
        return "#212121";
    }

    public static float getTimeTextSize() {
        return 16;
    }
}
