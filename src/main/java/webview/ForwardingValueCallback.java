/*
 * Passes a received value, cast to String, on to another ValueCallback: kind 0 uses target itself
 * as that callback, and any other kind reads the callback field of a DispatchRunnable target. A
 * null callback drops the value.
 */
package webview;

import player.codec.DispatchRunnable;

import android.webkit.ValueCallback;

public final class ForwardingValueCallback implements ValueCallback {
    public final int kind;
    public final Object target;

    public ForwardingValueCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceiveValue(Object o) {
        switch (kind) {
            case 0: {
                String value = (String) o;
                ValueCallback callback = (ValueCallback) target;
                if (callback != null) {
                    callback.onReceiveValue(value);
                }
                return;
            }

            default: {
                String value = (String) o;
                // The callback is read when the value arrives, not at construction, so it is
                // whatever the DispatchRunnable holds at that moment.
                ValueCallback callback = (ValueCallback) ((DispatchRunnable) target).callback;
                if (callback != null) {
                    callback.onReceiveValue(value);
                }
            }
        }
    }
}
