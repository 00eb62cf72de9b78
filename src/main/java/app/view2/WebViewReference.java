/*
 * Holds a WebView through a weak reference, so get() returns null once the WebView has been
 * garbage-collected.
 */
package app.view2;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * WebView에 대한 약한 참조.
 */
public class WebViewReference extends WeakReference<WebView> {
    public WebViewReference(WebView webView) {
        super(webView);
    }
}
