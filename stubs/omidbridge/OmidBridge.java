// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): calls a method of the omidBridge object of a session's OM script, in the WebView
// that runs it. This stand-in runs no OM script (sessions have no WebView), so calls without one go nowhere.
package omidbridge;

import android.webkit.WebView;

import org.json.JSONObject;

public final class OmidBridge {
    public static final OmidBridge INSTANCE = new OmidBridge();

    private OmidBridge() {
    }

    public void publish(Object webView, String method, Object... args) {
        if (!(webView instanceof WebView)) {
            return;
        }
        StringBuilder call = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.")
                .append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            Object arg = args[i];
            call.append(arg instanceof JSONObject || arg instanceof Number || arg instanceof Boolean
                    ? String.valueOf(arg) : JSONObject.quote(String.valueOf(arg)));
        }
        call.append(")}");
        ((WebView) webView).evaluateJavascript(call.toString(), null);
    }
}
