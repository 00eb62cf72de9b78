/*
 * Gives player asset content a Uri parsed from its asset reference.
 */
package player.content

import android.net.Uri
import com.obnomex.component.layout.domain.core.model.player.Asset

sealed class AssetContent {

    abstract val asset: Asset

    fun toUri(): Uri = Uri.parse(asset.reference)
}
