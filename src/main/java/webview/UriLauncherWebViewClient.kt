package webview

import android.webkit.WebViewClient

/**
 * The client of the uri launcher's web view: pages, and the links followed from them, load inside that
 * web view.
 */
class UriLauncherWebViewClient : WebViewClient()
