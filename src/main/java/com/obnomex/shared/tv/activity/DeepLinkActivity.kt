/*
 * Opens the intent's deep link once BaseInitializedActivity calls onClose. After injection it
 * hands the URI to the TvDeepLinkHandler's UriLauncher when the firebaseRemoteConfig toggle is on
 * or the URL needs no initialization, then finishes whether or not anything opened.
 */
package com.obnomex.shared.tv.activity

import app.deeplink2.DeepLinkHandler2
import app.platform.Toggles
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

class DeepLinkActivity : BaseInitializedActivity() {

    private val deepLinkHandler by EagerDelegateProvider(DeepLinkHandler2::class.java)

    override fun onClose() {
        Toothpick.inject(this, ScopeFactory.createScope(this))
        // Throws ClassCastException if another DeepLinkHandler2 is bound.
        val handler = deepLinkHandler as TvDeepLinkHandler
        val data = intent.data
        if (data != null) {
            if (!Toggles.current.firebaseRemoteConfig) {
                if (!handler.isInitializationRequiredForUrl(data.toString())) {
                    handler.uriLauncher.openUri(this, data)
                }
            } else {
                handler.uriLauncher.openUri(this, data)
            }
        }
        finish()
    }
}
