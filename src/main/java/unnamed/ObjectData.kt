package unnamed

import com.algolia.search.model.QueryID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per-object data, every field optional.
 *
 * @param queryID The query ID.
 * @param price The price.
 * @param quantity The quantity.
 * @param discount The discount.
 */
@Serializable
@SerialName("b")
public data class ObjectData(
    @SerialName("queryID") public val queryID: QueryID? = null,
    @SerialName("price") public val price: String? = null,
    @SerialName("quantity") public val quantity: Int? = null,
    @SerialName("discount") public val discount: String? = null,
)
