package webview;

import host.BridgeHostListener;

/**
 * The view side of the IxleLor bridge: start creates its web view.
 */
public interface PluginContract extends BridgeHostListener {

    void start();
}
