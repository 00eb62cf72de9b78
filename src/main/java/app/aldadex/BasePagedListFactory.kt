package app.aldadex

import androidx.paging.PagedList
import com.obnomex.component.layout.domain.core.model.Item

/**
 * Builds the paged lists of the legacy layout screens.
 */
interface BasePagedListFactory {

    /**
     * A list that loads nothing: just [items], with no empty places after them, as paging refuses
     * them (a row whose items are on their way gets an empty list).
     */
    fun create(items: List<Item>, pageSize: Int): PagedList<*>
}
