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
    }
}
