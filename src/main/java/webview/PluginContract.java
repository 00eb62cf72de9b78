package webview;

import host.BridgeHostListener;

/**
 * Adds nothing beyond BridgeHostListener.
 */
public interface PluginContract extends BridgeHostListener {
}
