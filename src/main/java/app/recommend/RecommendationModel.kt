package app.recommend

import app.model.ModelSerializer
import serial.WithSerializer

@WithSerializer(ModelSerializer::class)
data class RecommendationModel(val model: String) {
    companion object {
        /**
         * Known identifiers; model itself accepts any string.
         */
        const val RELATED_PRODUCTS = "related-products"
        const val BOUGHT_TOGETHER = "bought-together"
    }
}
