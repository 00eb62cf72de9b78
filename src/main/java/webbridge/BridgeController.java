package webbridge;

import player.BridgeHostListener;

public interface BridgeController extends BridgeHostListener {
}
