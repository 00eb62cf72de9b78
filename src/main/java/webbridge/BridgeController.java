/*
 * Host listener extended with attach, which BridgePlugin implements to inject its bridge.
 */
package webbridge;

import host.BridgeHostListener;

public interface BridgeController extends BridgeHostListener {

    void attach();
}
