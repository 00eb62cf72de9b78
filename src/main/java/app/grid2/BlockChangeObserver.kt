/*
 * Reacts to block-selector changes signalled through the adapter. A range change whose payload is
 * a BlockSelectorChangedPayload rebinds the BlockItem when bindData is set, reports an id if a
 * tracker exists, and submits the newly selected block's paged items. Every other notification
 * keeps the base observer's empty behavior.
 */
package app.grid2

import androidx.recyclerview.widget.RecyclerView
import app.analytics.ClickTracker
import app.tornado.list.BlockSelectorChangedPayload
import app.tornado.list.TemplateListAdapter
import blockbinder.BlockBinder
import layout.paged.PagedBlock
import androidx.paging.PagedList

class BlockChangeObserver(
    val bindData: Boolean,
    val blockItem: BlockItem,
    val clickTracker: ClickTracker?,
    val blockBinder: BlockBinder,
    val templateListAdapter: TemplateListAdapter,
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        val changePayload = payload as? BlockSelectorChangedPayload
        if (changePayload != null) {
            val pagedBlock = changePayload.block as PagedBlock

            if (bindData) {
                blockItem.data = pagedBlock
            }
            clickTracker?.run {
                val block = pagedBlock.block
                // Uses the id of the concurrent block at selectorIndex, so index 1 of two gives
                // the second id; a missing list or out-of-range index falls back to the block's
                // own id.
                val trackId = block.alternativeContent?.concurrentBlocks?.let {
                    it.getOrNull(pagedBlock.selectorIndex)?.id
                } ?: block.id
                track(
                    trackId,
                )
            }

            val st =
                pagedBlock.pagedItems
            @Suppress("UNCHECKED_CAST")
            templateListAdapter.submitList(st as PagedList<Any>?)
        }
    }


}
