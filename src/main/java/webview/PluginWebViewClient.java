/*
 * Handles navigation, load and error events for the plugin's web view and turns them into
 * broadcasts and Error reports on the owning ViewPlugin. onPageStarted resets the per-load state
 * and announces a load, and the error callbacks funnel into reportError. onPageFinished announces
 * readiness only when no main-frame error was reported during that load. Links are kept in the
 * view or handed to another app through openUrl. When the view has no ViewPlugin, errors and
 * events are dropped.
 */
package webview;


import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import broadcast.BroadcastHelper;
import tv.ixlelor.easelivesdk.model.Error;

public class PluginWebViewClient extends WebViewClient {

    /**
     * Time of the last onPageStarted, in milliseconds; 0 until a page has started.
     */
    public long pageStartTime;
    /**
     * Set by the first error for the page's own URL and cleared when a load starts or finishes; it
     * suppresses repeats and the ready broadcast.
     */
    public boolean errorReported;
    
    public PluginWebViewClient() {
        pageStartTime = 0;
    }

    @Override
    // for API >= 24
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        boolean otherHost = false;

        try {
            // Any exception here, for example a URL without a host or no original URL yet, leaves
            // otherHost false, so the link is judged only by its scheme.
            String currentHost = request.getUrl().getHost();
            String originalHost = Uri.parse(view.getOriginalUrl()).getHost();
            otherHost = !currentHost.equals(originalHost);
        } catch (Exception ignore) {
        }

        // A network link stays in the view unless it goes to a different host, comes from a user
        // gesture and targets the main frame; only then is it handed to an external app.
        return openUrl(view, url, otherHost && request.hasGesture() && request.isForMainFrame());
    }

    @Override
    // for API < 24
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openUrl(view, url, false);
    }

    public static boolean openUrl(WebView view, String url, boolean askUserAnyway) {
        // Network URLs (http or https) return false so the WebView loads them itself; any other
        // scheme, or a flagged link, is passed to an app by ACTION_VIEW.
        if (URLUtil.isNetworkUrl(url) && !askUserAnyway) {
            // keep it in app
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the link, the failure is reported through the plugin instead
            // of being thrown.
            if (view instanceof PluginWebView) {
                PluginWebView webView = (PluginWebView) view;
                if (webView.getViewPlugin() != null) {
                    Error error = new Error(101,
                            206,
                            301,
                            "Could not open deeplink. Please verify you have the deeplink target app installed. Details: " + e.getMessage());
                    webView.getViewPlugin().postError(error);
                }
            }
        }
        // overriding url will load nothing in this webview
        return true;
    }


    @Override
    public void onPageFinished(WebView view, String url) {

        // Readiness is announced only for network URLs and only when no main-frame error was
        // reported since the load started.
        if (!this.errorReported && URLUtil.isNetworkUrl(url)) {
            long pageLoadTime;
            if (this.pageStartTime > 0) {
                pageLoadTime = (System.currentTimeMillis() - this.pageStartTime);
            } else {
                pageLoadTime = -1;
            }
            if (view instanceof PluginWebView) {
                PluginWebView webView = (PluginWebView) view;
                if (webView.getViewPlugin() != null) {
                    ViewPlugin viewPlugin = webView.getViewPlugin();
                    Intent intent = new Intent("ixlelor.view.ready");
                    BroadcastHelper.sendBroadcast(viewPlugin.context, intent);
                }
            }
        }
        // Cleared so the next load starts with a clean error state, even when no onPageStarted
        // comes first.
        this.errorReported = false;
    }

    public void reportError(WebView view, int errorCode, String errorMessage, String target) {
        // Ignore this error
        if ("net::ERR_CACHE_MISS".equals(errorMessage)) {
            return;
        }
        int category;
        int detail;
        Error error;
        // An error whose URL equals the view's current URL counts as a failure of the page itself
        // and is reported once per load; errors for other resources, such as images or scripts,
        // use the other codes and are reported each time.
        if (target != null && target.equals(view.getUrl())) {
            if (this.errorReported) {
                return;
            }
            this.errorReported = true;
            category = 100;
            detail = 300;
        } else {
            category = 101;
            detail = 301;
        }
        if (view instanceof PluginWebView) {
            PluginWebView webView = (PluginWebView) view;
            if (webView.getViewPlugin() != null) {
                    // Every error here shares the middle code 206, and the message holds the code,
                    // description and failing URL.
                    error = new Error(
                            category,
                            206,
                            detail,
                            "failed to load page. ErrorCode: " + errorCode + ". Description: " + errorMessage + ". URL: " + target);
                webView.getViewPlugin().postError(error);

            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        reportError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        if (error != null) {
            CharSequence message = error.toString();
            String target = error.getUrl();
            // SSL errors carry no numeric code, so 0 is passed and the error text is used as the
            // message.
            reportError(view, 0, message.toString(), target);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (errorResponse != null && request != null) {
            int code = errorResponse.getStatusCode();
            String message = errorResponse.getReasonPhrase();
            String target = request.getUrl().toString();
            // HTTP failures report the status code and reason phrase, such as 404 with "Not
            // Found".
            reportError(view, code, message, target);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (error != null && request != null && request.getUrl() != null) {
            int code = error.getErrorCode();
            CharSequence message = error.getDescription();
            reportError(view, code, message.toString(), request.getUrl().toString());
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (view instanceof PluginWebView) {
            PluginWebView webView = (PluginWebView) view;
            // With a plugin present the error is posted and true is returned, telling the WebView
            // the app handled the loss; otherwise the default handling applies.
            if (webView.getViewPlugin() != null) {
                Error playbackError = new Error(
                        100,
                        206,
                        301,
                        detail.didCrash()
                                ? "Render process crashed."
                                : "Render process was killed by system.");

                webView.getViewPlugin().postError(playbackError);
                return true;
            }
        }
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.pageStartTime = System.currentTimeMillis();
        // Resets the per-load state so onPageFinished can time this load and announce readiness
        // again.
        this.errorReported = false;
        if (view instanceof PluginWebView) {
            PluginWebView webView = (PluginWebView) view;
            if (webView.getViewPlugin() != null) {
                ViewPlugin viewPlugin = webView.getViewPlugin();
                // Marks the plugin as not loaded before the load broadcast goes out.
                viewPlugin.loaded = false;
                Intent intent = new Intent("ixlelor.view.load");
                BroadcastHelper.sendBroadcast(viewPlugin.context, intent);
            }
        }
    }

}
