package blockitems

import app.layout6.toRequest
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import io.reactivex.rxjava3.functions.Function
import layout.paged.PagedBlock

/**
 * Puts a block loaded again into the row of [pagedBlock]: the row keeps its block and selector and
 * gets a new paged list built from the loaded block's items (the block branch of the merged
 * app.layout5.EmmLayoutTask).
 */
class BlockItemsMapper(
    private val pagedBlock: PagedBlock,
    private val viewModel: LegacyZalraTiaViewModel,
    private val sectionCode: String,
    private val entityType: String,
    private val entityId: String,
) : Function<Block, PagedBlock> {
    override fun apply(block: Block): PagedBlock =
        pagedBlock.copy(
            pagedItems = viewModel.blockPagedListFactory.createPagedList(
                block.toRequest(sectionCode, entityType, entityId, null, true),
            ),
        )
}
