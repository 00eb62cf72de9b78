/*
 * Asset content backed by one fixed asset, with no fallback.
 */
package player.content

import com.obnomex.component.layout.domain.core.model.player.Asset

data class SingleAssetContent(
    override val asset: Asset,
) : AssetContent()
