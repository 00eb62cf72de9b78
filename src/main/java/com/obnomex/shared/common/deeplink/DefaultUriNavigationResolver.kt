/*
 * Implements UriNavigationResolver with an empty body. The deep-link matcher and the use case are
 * plain constructor parameters and are not kept as properties.
 */
package com.obnomex.shared.common.deeplink

import com.obnomex.shared.common.feature.home.usecase.DeepLinkToNavigationRequestUseCase
import deeplink.DeepLinkResolver as DeepLinkMatcher
import javax.inject.Inject
import app.navigation3.UriNavigationResolver

class DefaultUriNavigationResolver @Inject constructor(
    deepLinkMatcher: DeepLinkMatcher,
    deepLinkToNavigationRequest: DeepLinkToNavigationRequestUseCase
) : UriNavigationResolver {

}
