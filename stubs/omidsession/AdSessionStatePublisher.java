// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): publishes a session's events and view state to the OM script of that session.
package omidsession;

import org.json.JSONObject;

import omidbridge.OmidBridge;

public final class AdSessionStatePublisher {
    public final String adSessionId;
    public Object webView;
    public long stateTimestamp;
    public int viewState;

    AdSessionStatePublisher(String adSessionId, Object webView) {
        this.adSessionId = adSessionId;
        this.webView = webView;
    }

    public void publishMediaEvent(String name, JSONObject data) {
        if (data != null) {
            OmidBridge.INSTANCE.publish(webView, "publishMediaEvent", name, data, adSessionId);
        } else {
            OmidBridge.INSTANCE.publish(webView, "publishMediaEvent", name, adSessionId);
        }
    }

    void destroy() {
        webView = null;
    }
}
