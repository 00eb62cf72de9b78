/*
 * Holds a seconds value that is serialized under the key timestamp.
 */
package app.timestamp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Timestamp(
    @SerialName("timestamp") val timestampSeconds: Long
)
