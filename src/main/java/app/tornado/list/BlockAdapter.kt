package app.tornado.list

import androidx.recyclerview.widget.RecyclerView
import com.obnomex.component.layout.domain.core.model.Item
import layout.paged.PagedBlock

/**
 * Makes the adapter that shows one block of a legacy layout screen in its grid (TornadoModule binds
 * it; the catalog screen's delegate asks it for one adapter a block). The callbacks are the screen
 * view model's reactions to the block's and its items' clicks.
 */
interface BlockAdapter {

    fun createViewHolder(
        block: PagedBlock,
        backgroundColor: Int?,
        recyclerView: RecyclerView,
        viewPool: SparseArrayHolder?,
        stateHolder: RecyclerViewStateHolder?,
        onBlockActionClick: (PagedBlock) -> Unit,
        onBlockTitleClick: (PagedBlock) -> Unit,
        onItemPrimaryActionClick: (PagedBlock, Item) -> Unit,
        onItemActionClick: (PagedBlock, Item, Int) -> Unit,
        onItemIconActionClick: (PagedBlock, Item, Int) -> Unit,
        onItemContextualActionClick: (PagedBlock, Item) -> Unit,
        onItemLongClick: (PagedBlock, Item) -> Boolean,
        onItemClick: (PagedBlock, Item) -> Unit,
        onBlockSelectorClick: (PagedBlock, Int) -> Unit,
        onSeeAllClick: (PagedBlock) -> Unit,
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>
}
