package app.dispatch;

/**
 * Receives add, remove, resume and pause events for a media component.
 */
public interface QueueListener {
    void onItemAdded(BaseMediaComponent component);
    void onItemRemoved(BaseMediaComponent component);
    void onItemResumed(BaseMediaComponent component);
    void onItemPaused(BaseMediaComponent component);
}
