/*
 * Chooses how an OptionalFilters JSON value is decoded, based on its shape. Arrays go to
 * ListOfOptionalFiltersValue and string primitives go to StringValue. Every other element raises
 * AlgoliaClientException that includes the element's text.
 */
package search.rule

import app.json.JsonUtils
import com.algolia.search.exception.AlgoliaClientException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal class OptionalFiltersValueSerializer :
    JsonContentPolymorphicSerializer<OptionalFilters>(OptionalFilters::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out OptionalFilters> {
        val json = JsonUtils.json
        return when (element) {
            is JsonArray -> ListOfOptionalFiltersValue.serializer()
            is JsonPrimitive -> {
                // Primitives that are not strings, such as 5, true or null, are rejected here.
                // JSON objects fall through to the outer else.
                when {
                    element.isString -> StringValue.serializer()
                    else -> throw AlgoliaClientException("Failed to deserialize json element: $element")
                }
            }
            else -> throw AlgoliaClientException("Failed to deserialize json element: $element")
        }
    }
}
