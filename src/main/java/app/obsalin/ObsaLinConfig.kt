/*
 * Serializable settings object with an optional asset type, read from the "type" key, and an
 * optional sort index.
 */
package app.obsalin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObsaLinConfig(
    @SerialName("type")
    val assetType: String? = null,

    val sortIndex: Int? = null
) {
    companion object
}
