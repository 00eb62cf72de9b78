/*
 * Hosts a PluginWebView inside a container view and drives its page load through app broadcasts.
 * start creates the view and adds it to the container without loading anything. The receiver sets
 * started when the bridge is created and ready when the player is ready, and either event calls
 * scheduleReload, which loads url once both flags are set and the view is not already showing it.
 * destroy tears down the view and unregisters the receiver; calling start again registers it once
 * more. Errors are logged and broadcast as ixlelor.view.error.
 */
package webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import java.util.ArrayList;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import broadcast.BroadcastHelper;
import tv.ixlelor.easelivesdk.model.Error;
import webbridge.ScriptResultCallback;

/** Hosts a web view inside a container and reports its state via broadcasts.
 */
public class ViewPlugin implements PluginContract {

    public final BroadcastReceiver broadcastReceiver;
    public final String tag = "ViewPlugin";
    /**
     * Set by the player-ready broadcast and not reset by destroy.
     */
    public boolean ready = false;

    // Host
    public final Context context;
    public final ViewGroup container;

    public PluginWebView webView;
    /**
     * Set by the bridge-created broadcast; destroy resets it, so a later bridge broadcast is
     * needed before reloading again.
     */
    public boolean started = false;
    public boolean loaded = false;
    public String url;
    private final IntentFilter intentFilter;
    /**
     * Tracks registration so start re-registers only after destroy and never registers twice.
     */
    private boolean receiverRegistered;

    public ViewPlugin(
            Context context,
            ViewGroup container,
            String url) {
        this.url = url;
        this.context = context;
        this.container = container;
        // Registered here, unregistered in destroy and registered again by start after destroy.
        this.broadcastReceiver = new ViewEventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ixlelor.player.ready");
        intentFilter.addAction("ixlelor.bridge.created");
        intentFilter.addAction("ixlelor.bridge.ready");
        intentFilter.addAction("ixlelor.view.permissions");
        BroadcastHelper.registerReceiver(context, broadcastReceiver, intentFilter);
        this.intentFilter = intentFilter;
        receiverRegistered = true;
    }

    /** Creates the web view and adds it to the container
     *
     */
    @Override
    public void start() {
        if (webView != null) {
            return; // No need to start a second time
        }
        if (!receiverRegistered) {
            BroadcastHelper.registerReceiver(context, broadcastReceiver, intentFilter);
            receiverRegistered = true;
        }
        // From API 26 the system can report that no WebView package is installed; the error is
        // posted and no view is created.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && WebView.getCurrentWebViewPackage() == null) {
            Error webNotInstalled = new Error(
                    100,
                    205,
                    300,
                    "WebView not available");
            postError(webNotInstalled);
            return;
        }

        PluginWebView webView = new PluginWebView(context, this);
        this.webView = webView;
        // The view is added before the created broadcast, so listeners that receive it find the
        // view already in the container.
        container.addView(webView);

        Intent intent = new Intent("ixlelor.view.created");
        BroadcastHelper.sendBroadcast(context, intent);
    }

    public void reloadIfNeeded() {
        if (started) {
            if (webView != null) {
                if (url != null) {
                    // Prefixing with an empty string turns a null original URL into the text
                    // "null", so a view with nothing loaded never matches and the page is loaded.
                    String originalUrl = "" + webView.getOriginalUrl();
                    boolean perfectMatch = originalUrl.equals(url);
                    // Also accepts the form with a slash before the query: an original URL of
                    // page/?a=1 becomes page?a=1 and matches a url of page?a=1, so no reload
                    // happens.
                    boolean replacementMatch = originalUrl.replace("/?", "?").equals(url);
                    if (!perfectMatch && !replacementMatch ) {
                        loaded = false;
                        webView.loadUrl(url);
                    }
                }
            }
        }
    }

    public void evaluateJs(String js, ScriptResultCallback callback) {
        if (webView == null) {
            String message = "plugin not ready for JS: " + js;
            Error playbackError = new Error(
                    101,
                    205,
                    300,
                    message);
            postError(playbackError);
            return;
        }
        // evaluateJavascript runs on the main thread; other threads post it there.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            webView.evaluateJavascript(js, callback);
        } else {
            // The posted task checks webView again because destroy may have cleared it before the
            // task runs.
            new Handler(webView.getContext().getMainLooper()).post(() -> {
                if (webView != null) {
                    webView.evaluateJavascript(js, callback);
                }
            });
        }
    }

    public void scheduleReload() {
        // Does nothing until the player is ready; the bridge check happens in reloadIfNeeded, so
        // the load waits for both events in any order.
        if (!ready) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            reloadIfNeeded();
        } else {
            new Handler(context.getMainLooper()).post(() -> {
                reloadIfNeeded();
            });
        }
    }

    @Override
    public void destroy() {
        // Unregistering first stops broadcasts from triggering reloads on a view that is being
        // torn down.
        BroadcastHelper.unregisterReceiver(context, broadcastReceiver);
        receiverRegistered = false;
        if (webView != null) {
            container.removeView(webView);
            // The clients are removed before destroy, so no late page or error callbacks reach
            // this plugin.
            webView.removeAllViews();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        // ready is kept, so after start the bridge-created broadcast alone triggers the load.
        started = false;
        loaded = false;
    }

    public void postError(Error error) {
        String message = "onError: " + error.toString();
        if (message != null) {
            LogInstrumentation.e(tag, message);
        }
        Intent intent = new Intent("ixlelor.view.error");
        // Listeners read the Error from the "error" extra.
        intent.putExtra("error", error);
        BroadcastHelper.sendBroadcast(context, intent);
    }

    /**
     * The page loads once both the bridge is created on the web view (started) and the player is
     * ready (ready). A permission answer grants the page's pending request only the capture
     * resources whose Android permission is now held, and clears it.
     */
    public final class ViewEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction() != null ? intent.getAction() : "";
            switch (action) {
                case "ixlelor.view.permissions": {
                    PluginWebView view = webView;
                    // Answers only a request that WebPermissionClient has stored; with no view or
                    // no request, the broadcast is ignored.
                    if (view != null && view.pendingRequest != null) {
                        ArrayList<String> list = new ArrayList<>();
                        // A result of 0 is PERMISSION_GRANTED, so only permissions the app now
                        // holds become granted resources; the grant may be empty.
                        if (view.context.checkCallingOrSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                            list.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                        }
                        if (view.context.checkCallingOrSelfPermission("android.permission.CAMERA") == 0) {
                            list.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                        }
                        view.pendingRequest.grant(list.toArray(new String[0]));
                        // Cleared so a repeated permissions broadcast does not grant the same
                        // request twice.
                        view.pendingRequest = null;
                    }
                    break;
                }
                // bridge.ready is in the filter but reaches the default branch, so it has no
                // effect here.
                case "ixlelor.bridge.created":
                    started = true;
                    scheduleReload();
                    break;
                case "ixlelor.player.ready":
                    ready = true;
                    scheduleReload();
                    break;
                default:
                    break;
            }
        }
    }
}
