package app.player.events2;

/**
 * Holds the views of a player screen; side view animations run against it.
 */
public interface ViewHolder {
}
