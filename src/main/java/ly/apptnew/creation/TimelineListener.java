package ly.apptnew.creation;

/**
 * Mediator connection between timeline adapter and consumer
 */
public interface TimelineListener {

    /**
     * Creation_Activity registers itself; card long clicks land here, plain clicks below.
     */
    void onItemPreview(Item item);

    void onItemClick(Item item);
}
