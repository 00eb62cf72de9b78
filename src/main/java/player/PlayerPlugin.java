package player;

import host.BridgeHostListener;

/**
 * The player side of the IxleLor bridge, as its host (IxleLorManager) holds it: it starts
 * listening to the bridge's player commands once the host starts, and is told of the app coming
 * back to the foreground and destroyed with the host.
 */
public interface PlayerPlugin extends BridgeHostListener {

    void startListening();
}
