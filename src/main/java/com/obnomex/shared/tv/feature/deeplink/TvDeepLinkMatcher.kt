package com.obnomex.shared.tv.feature.deeplink

import android.net.Uri
import com.obnomex.component.deeplink.domain.model.DeepLink
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlFilterFactory
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlTransformerFactory
import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import deeplink.DeepLinkParamSanitizer
import deeplink.DeepLinkResolver
import deeplink2.DeepLinkConfig
import javax.inject.Inject

class TvDeepLinkMatcher @Inject constructor(
    config: DeepLinkConfig,
    private val creator: DeepLinkCreator,
    private val resourceProvider: DeepLinkResourceProvider,
    private val serviceCodeUrlFilterFactory: ServiceCodeUrlFilterFactory,
    private val serviceCodeUrlTransformerFactory: ServiceCodeUrlTransformerFactory,
    private val deepLinkParamSanitizer: DeepLinkParamSanitizer,
) :
    DeepLinkResolver {
    // Built on first use from the config and this matcher's dependencies
    private val matcher: DeepLinkResolver by lazy { config.make(this) }

    override fun resolve(uri: Uri): DeepLink = matcher.resolve(uri)
}
