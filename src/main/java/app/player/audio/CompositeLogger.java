package app.player.audio;

import app.player4.EventPublisher;
import app.player4.StreamPlayerListener;

/**
 * Combines player listener callbacks and event publishing in one type and adds no members of its
 * own.
 */
public interface CompositeLogger extends StreamPlayerListener, EventPublisher {
}
