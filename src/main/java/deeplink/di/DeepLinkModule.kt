package deeplink.di

import com.obnomex.component.urilauncher.DefaultUriLauncher
import com.obnomex.component.urilauncher.UriLauncher
import com.obnomex.shared.tv.feature.deeplink.TvDeepLinkMatcher
import com.obnomex.shared.tv.feature.deeplink.TvDeepLinkMatcherProvider
import deeplink.DeepLinkMatcher
import deeplink.DeepLinkResolver
import toothpick.config.Module

/**
 * The TV deep link bindings: the TV matcher (built once by its provider), the resolver over it,
 * and the URI launcher that opens what they resolve.
 */
class DeepLinkModule : Module() {
    init {
        bind(DeepLinkMatcher::class.java).toProvider(TvDeepLinkMatcherProvider::class.java).providesSingleton()
        bind(DeepLinkResolver::class.java).to(TvDeepLinkMatcher::class.java).singleton()
        bind(UriLauncher::class.java).to(DefaultUriLauncher::class.java).singleton()
    }
}
