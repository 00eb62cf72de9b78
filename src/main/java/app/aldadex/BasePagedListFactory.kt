package app.aldadex

import app.paging.PagedItems
import com.obnomex.component.layout.domain.core.model.Item

/**
 * Builds the paged lists of the legacy layout screens.
 */
interface BasePagedListFactory {

    /**
     * A list that loads nothing: [items] first, then empty places up to [pageSize] (the loading
     * placeholder of a row whose items are on their way).
     */
    fun create(items: List<Item>, pageSize: Int): PagedItems
}
