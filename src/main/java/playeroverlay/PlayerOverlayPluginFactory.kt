package playeroverlay

import providers.ProviderSource

/**
 * The player overlay plugin factory is injected through the ProviderSource binding.
 */
typealias PlayerOverlayPluginFactory = ProviderSource
