/*
 * Serializes a RecommendationModel as its plain model string, described with the String
 * serializer's descriptor.
 */
package app.model

import app.recommend.RecommendationModel
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ModelSerializer : KSerializer<RecommendationModel> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): RecommendationModel {
        val modelString = decoder.decodeString()
        // The two known strings map back to the shared RELATED_PRODUCTS and BOUGHT_TOGETHER
        // instances; any other string becomes a new RecommendationModel that holds it, so unknown
        // values still round-trip.
        val model = when (modelString) {
            RecommendationModel.RELATED_PRODUCTS.model -> RecommendationModel.RELATED_PRODUCTS
            RecommendationModel.BOUGHT_TOGETHER.model -> RecommendationModel.BOUGHT_TOGETHER
            else -> RecommendationModel(modelString)
        }
        return model
    }

    override fun serialize(encoder: Encoder, value: RecommendationModel) {
        encoder.encodeString(value.model)
    }
}
