package host;

/**
 * The host's dispatcher of overlay events to the app. The host makes one per overlay; nothing in
 * the app reads events from it, as the app takes the overlay's events as broadcasts
 * (ixlelor.player.IxleLorReceiver).
 */
public final class EventDispatcher {
}
