package app.deeplink

import com.obnomex.component.bundle.domain.usecase.BundleServiceConfigRepository
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import com.obnomex.shared.common.deeplink.DefaultUriNavigationResolver
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.component.deeplink.domain.service.ServiceConfigRepository as BundleServiceConfigKey
import app.navigation3.UriNavigationResolver
import com.obnomex.component.urilauncher.DefaultUriLauncher
import com.obnomex.component.urilauncher.UriLauncher
import android.content.Context
import android.content.Intent
import com.obnomex.shared.tv.component.deeplink.StandaloneContentActivity
import com.obnomex.shared.tv.feature.deeplink.TvDeepLinkMatcher
import com.obnomex.shared.tv.feature.home.HomeActivity
import deeplink.DeepLinkResolver
import urilauncher.PlatformUriLauncherDelegate
import urilauncher.UriLauncherConfig
import deeplink2.DeepLinkConfig
import javax.inject.Provider
import toothpick.Scope
import toothpick.config.Module
import com.obnomex.utils.toothpick.ScopedInstanceProvider

class DeepLinkModule(scope: Scope) : Module() {
    init {
        /* Deep links */
        bind(DeepLinkConfig::class.java)
            .toProviderInstance(Provider { scope.getInstance(Context::class.java).resources.run { DeepLinkConfig(getStringArray(R.array.deeplink_schemes).toList(), getStringArray(R.array.deeplink_base_urls).toList()) } })
            .providesSingleton()

        bind(DeepLinkResourceProvider::class.java)
            .singleton()

        // Built through a provider tied to the given scope; providesSingleton makes Toothpick call
        // it once and reuse the instance.
        bind(DeepLinkCreator::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, DeepLinkCreatorImpl::class.java))
            .providesSingleton()

        // A request for BundleServiceConfigKey is served by the single
        // BundleServiceConfigRepository instance.
        bind(BundleServiceConfigKey::class.java)
            .to(BundleServiceConfigRepository::class.java)
            .singleton()

        bind(UriNavigationResolver::class.java)
            .to(DefaultUriNavigationResolver::class.java)
            .singleton()

        bind(UriLauncher::class.java)
            .to(DefaultUriLauncher::class.java)

        // The TV matcher builds its deep link table on first use; one instance keeps that table.
        bind(DeepLinkResolver::class.java)
            .to(TvDeepLinkMatcher::class.java)
            .singleton()

        // A resolved link opens the home activity (it maps the destination to a navigation
        // request), or the standalone content screen for the alternate screen type, with the flags
        // BaseInitializedActivity relaunches a deep link with.
        bind(UriLauncherConfig::class.java)
            .toInstance(UriLauncherConfig(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION, HomeActivity::class.java, StandaloneContentActivity::class.java))

        // The launcher is handed the platform's delegate but calls nothing on it; the TV platform
        // adds nothing of its own.
        bind(PlatformUriLauncherDelegate::class.java)
            .toInstance(object : PlatformUriLauncherDelegate {})
    }
}
