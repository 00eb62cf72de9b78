package webview;

import util.HttpUrls;

import app.playback.BridgeReceiver;
import player.codec.DispatchRunnable;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import broadcast.BroadcastHelper;
import text.StringHelper;
import tv.ixlelor.easelivesdk.model.Error;
import webbridge.ScriptResultCallback;

/** Hosts a web view inside a container and reports its state via broadcasts.
 */
public class ViewPlugin implements PluginContract {

    public final BridgeReceiver broadcastReceiver;
    public final String tag = HttpUrls.makeTag("ViewPlugin");
    public boolean ready = false;

    // Host
    public final Context context;
    public final ViewGroup container;

    public PluginWebView webView;
    public boolean started = false;
    public boolean loaded = false;
    public String url;

    public ViewPlugin(
            Context context,
            ViewGroup container,
            String url) {
        this.url = url;
        this.context = context;
        this.container = container;
        // Registered here and unregistered only in destroy.
        this.broadcastReceiver = new BridgeReceiver(this, 8);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ixlelor.player.ready");
        intentFilter.addAction("ixlelor.bridge.created");
        intentFilter.addAction("ixlelor.bridge.ready");
        intentFilter.addAction("ixlelor.view.permissions");
        BroadcastHelper.registerReceiver(context, broadcastReceiver, intentFilter);
    }

    /** Creates the web view and adds it to the container
     *
     */
    @Override
    public void start() {
        // Repeated calls do nothing while a view exists.
        if (webView != null) {
            return; // No need to start a second time
        }
        // On API 26 and later, a missing WebView provider is reported as an error and no view is
        // created.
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
        // No URL is loaded here; loading happens in reloadIfNeeded.
        container.addView(webView);

        Intent intent = new Intent("ixlelor.view.created");
        BroadcastHelper.sendBroadcast(context, intent);
    }

    public void reloadIfNeeded() {
        if (started) {
            if (webView != null) {
                if (url != null) {
                    // Concatenation turns a null original URL into "null", so the comparison
                    // cannot throw and the page is loaded.
                    String originalUrl = "" + webView.getOriginalUrl();
                    boolean perfectMatch = originalUrl.equals(url);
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
            String message = StringHelper.concat("plugin not ready for JS: ", js);
            Error playbackError = new Error(
                    101,
                    205,
                    300,
                    message);
            postError(playbackError);
            return;
        }
        // evaluateJavascript runs on the main thread. Other threads post a DispatchRunnable with
        // kind 1.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            webView.evaluateJavascript(js, new ForwardingValueCallback(callback, 0));
        } else {
            new Handler(webView.getContext().getMainLooper()).post(new DispatchRunnable(
                        this,
                    js,
                    callback,
                1));
        }
    }

    public void scheduleReload() {
        // Nothing is reloaded until the plugin is ready.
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
        // The view is removed from its container and its clients are cleared before it is
        // destroyed. Nulling it lets start create a new one.
        BroadcastHelper.unregisterReceiver(context, broadcastReceiver);
        if (webView != null) {
            container.removeView(webView);
            webView.removeAllViews();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        started = false;
        loaded = false;
    }

    /**
     * Errors are logged and broadcast rather than thrown to the caller.
     */
    public void postError(Error error) {
        String message = "onError: " + error.toString();
        if (message != null) {
            LogInstrumentation.e(tag, message);
        }
        Intent intent = new Intent("ixlelor.view.error");
        intent.putExtra("error", error);
        BroadcastHelper.sendBroadcast(context, intent);
    }

}
