/*
 * Customizer values by key, decoded by CustomizerResponseSerializer, which turns non-object JSON
 * into an empty map.
 */
package app.customizer

import app.applaunch.ApplaunchValue
import kotlinx.serialization.Serializable

@Serializable(with = CustomizerResponseSerializer::class)
class CustomizerResponse(
    val data: Map<String, ApplaunchValue>,
)
