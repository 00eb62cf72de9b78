/*
 * Turns a LayoutBlock into its non-null items; any other block, or missing content or items,
 * yields an empty list.
 */
package app.layout5

import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import io.reactivex.rxjava3.functions.Function

internal object BlockContentExtractor : Function<Block, List<Item>> {

    override fun apply(block: Block): List<Item> = (block as? Block.LayoutBlock)?.content?.items.orEmpty().filterNotNull()
}
