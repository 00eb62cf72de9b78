/*
 * Receives the value of the bridge script evaluated by BridgePlugin.loadBridgeScript, casts it to
 * String and does nothing more with it.
 */
package webbridge;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {
   public final BridgePlugin plugin;

   public ScriptResultCallback(BridgePlugin plugin) {
      this.plugin = plugin;
   }

   @Override
   public final void onReceiveValue(Object value) {
      String result = (String) value;
      this.plugin.getClass();
   }
}
