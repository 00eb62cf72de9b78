package search2

import com.obnomex.component.layout.domain.core.model.Item

/**
 * A single search hit with its content item and metadata
 */
data class SearchHit(
    val item: Item,
    val metadata: SearchHitMetaData
)
