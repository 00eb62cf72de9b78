/*
 * Implements IxviZoUrlProvider with two injected dependencies, a Config and a DeepLinkCreator,
 * both exposed as public Java fields.
 */
package com.obnomex.shared.common.feature.consent.inject

import app.consent2.IxviZoUrlProvider
import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import javax.inject.Inject

class IxviZoUrlProviderImpl @Inject constructor(
    @JvmField val config: Config,
    @JvmField val deepLinkCreator: DeepLinkCreator
) : IxviZoUrlProvider
