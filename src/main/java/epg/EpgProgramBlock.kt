/*
 * Pairs a layout block with its optional analytics bag.
 */
package epg

import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block

data class EpgProgramBlock(
    val block: Block,
    val analytics: Bag?
)
