/*
 * Wraps a model name string, serialized by ModelSerializer, with two predefined names as
 * constants.
 */
package app.recommend

import app.model.ModelSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ModelSerializer::class)
data class RecommendationModel(val model: String) {
    companion object {
        const val RELATED_PRODUCTS = "related-products"
        const val BOUGHT_TOGETHER = "bought-together"
    }
}
