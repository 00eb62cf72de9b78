package webview;

import plugin.BridgeHostListener;

/**
 * Adds nothing beyond BridgeHostListener.
 */
public interface PluginContract extends BridgeHostListener {
}
