/*
 * Pairs main and fallback content and exposes one asset, chosen by a flag.
 */
package player.content

import com.obnomex.component.layout.domain.core.model.player.Asset

data class FallbackableAssetContent(
    val main: AssetContent,
    val fallback: AssetContent,
) : AssetContent() {

    /**
     * Lives in the body, so it is outside the data-class equals and hashCode. Setting it true
     * switches asset and toUri to the fallback.
     */
    var useFallback = false

    override val asset: Asset
        get() = if (useFallback) fallback.asset else main.asset
}
