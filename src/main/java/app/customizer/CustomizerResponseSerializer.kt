/*
 * Decodes a customizer body as a map of strings to ApplaunchValue, and yields an empty map instead
 * of failing when the JSON is not an object. The descriptor is the inner map's, so the wrapper
 * adds no level to the wire format, and serialize writes the map as it is.
 */
package app.customizer

import app.applaunch.ApplaunchValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

internal object CustomizerResponseSerializer : KSerializer<CustomizerResponse> {

    private val innerSerializer: KSerializer<Map<String, ApplaunchValue>> =
        MapSerializer(String.serializer(), ApplaunchValue.Companion.serializer())

    override val descriptor: SerialDescriptor = innerSerializer.descriptor

    override fun deserialize(decoder: Decoder): CustomizerResponse {
        // With JSON input the whole element is read first so its shape can be checked before
        // decoding; for example, a body of [] or null gives CustomizerResponse(emptyMap()).
        if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()

            // Anything other than a JSON object is read as an empty map
            val data: Map<String, ApplaunchValue> = if (element is JsonArray || element !is JsonObject) {
                emptyMap()
            } else {
                // decodeFromJsonElement uses the decoder's own Json instance, so its settings also
                // apply to the values.
                decoder.json.decodeFromJsonElement(innerSerializer, element)
            }
            return CustomizerResponse(data)
        }
        // Other formats skip the shape check, so a body of the wrong shape fails here.
        return CustomizerResponse(innerSerializer.deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: CustomizerResponse) {
        innerSerializer.serialize(encoder, value.data)
    }
}
