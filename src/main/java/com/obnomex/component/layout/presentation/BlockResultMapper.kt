/*
 * Builds the ChangePagedBlock event for a block loaded after a selector click and places it at a
 * fixed index in the view model's block list. ActionTransformer creates one per click and maps the
 * fetched block through it, so each instance carries that click's section code, entity type,
 * entity id and position.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ChangeEvent
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ClickEvent
import io.reactivex.rxjava3.functions.Function

/**
 * index is the block's position from getIndexOfBlock, fixed when the click is handled.
 */
class BlockResultMapper(
        private val blockAction: ClickEvent.BlockSelectorClick,
        private val viewModel: LegacyZalraTiaViewModel,
        private val sectionCode: String,
        private val entityType: String,
        private val entityId: String,
        private val index: Int
) : Function<Block, ChangeEvent> {

    /**
     * Positions the result at the constructor's index. The selected alternative is taken from
     * blockAction.selectorIndex, so the two indexes must not be swapped.
     */
    override fun apply(block: Block): ChangeEvent =
            LegacyZalraTiaViewModel.buildChangePagedBlock(
                    blockAction,
                    viewModel,
                    sectionCode,
                    entityType,
                    entityId,
                    index,
                    block,
                    blockAction.selectorIndex
            )
}
