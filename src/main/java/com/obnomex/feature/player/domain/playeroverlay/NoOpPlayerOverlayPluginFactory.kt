/*
 * Supplies no player overlay: provide() always returns null, so callers must cope with having no
 * plugin.
 */
package com.obnomex.feature.player.domain.playeroverlay

import ixlelor.player.IxleLorView as PlayerOverlayPlugin
import providers.ProviderSource
import javax.inject.Inject

class NoOpPlayerOverlayPluginFactory
@Inject
constructor() : ProviderSource {
    override fun provide(): PlayerOverlayPlugin? = null
}
