/*
 * Holds the UriLauncher and initialization check that DeepLinkActivity reads after casting its
 * injected DeepLinkHandler2 to this class.
 */
package com.obnomex.shared.tv.activity

import app.deeplink2.DeepLinkHandler2
import com.obnomex.component.deeplink.domain.usecase.IsInitializationRequiredForUrlUseCase
import javax.inject.Inject
import com.obnomex.component.urilauncher.UriLauncher

class TvDeepLinkHandler @Inject constructor(
    val uriLauncher: UriLauncher,
    val isInitializationRequiredForUrl: IsInitializationRequiredForUrlUseCase
) : DeepLinkHandler2
