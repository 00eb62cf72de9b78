package com.obnomex.component.urilauncher

import android.content.Context
import android.net.Uri

/**
 * Opens a URI: inside the app when it is one of its deep links, else in the in-app web view.
 */
interface UriLauncher {
    /** Opens [uri] in the in-app web view. */
    fun openUriInWebView(context: Context, uri: Uri, isBackKeyAvailable: Boolean)

    /** Opens [uri] in the app when it resolves to a deep link; returns false when it does not. */
    fun openUri(context: Context, uri: Uri, isBackKeyAvailable: Boolean = true): Boolean

    /** Opens [uri] in the app when it is one of its deep links, else in the in-app web view. */
    fun launch(context: Context, uri: Uri) {
        if (!openUri(context, uri)) openUriInWebView(context, uri, true)
    }
}
