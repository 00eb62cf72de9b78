package webview2

import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PageLoadTrackingWebViewClient : WebViewClient() {

    /**
     * Never reset, so after one onPageFinished call shouldOverrideUrlLoading returns true for this
     * client's lifetime.
     */
    var pageFinished: Boolean = false
        private set

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageFinished = true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Once the first page has finished loading, further navigation is blocked
        return pageFinished
    }

    /**
     * Only the listed keys are consumed; all others return false and reach the WebView normally.
     */
    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
        return when (event.keyCode) {
            // Confirm keys are consumed instead of being handled by the page
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_SPACE,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_BUTTON_A,
            KeyEvent.KEYCODE_BUTTON_SELECT,
            KeyEvent.KEYCODE_NUMPAD_ENTER,
            -> true

            else -> false
        }
    }
}
