/*
 * Paging state for a block; the defaults mean no initial items, zero counts and no next page.
 */
package epg

import com.obnomex.component.layout.domain.core.model.Item

data class EpgPagingData(
    val sectionCode: String,
    val blockId: String,
    val initialItems: List<Item> = emptyList(),
    val itemsPerPage: Int = 0,
    val totalItemsCount: Int = 0,
    val nextPage: Int? = null
)
