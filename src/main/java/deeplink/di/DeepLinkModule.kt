package deeplink.di

import app.deeplink2.DeepLinkHandler2
import com.obnomex.shared.tv.activity.TvDeepLinkHandler
import toothpick.config.Module

/**
 * The TV app's deep link bindings, installed in the app scope by TvAppScopeInstaller beside the
 * shared app.deeplink.DeepLinkModule.
 */
class DeepLinkModule : Module() {
    init {
        // DeepLinkActivity casts the handler it injects to TvDeepLinkHandler.
        bind(DeepLinkHandler2::class.java)
            .to(TvDeepLinkHandler::class.java)
    }
}
