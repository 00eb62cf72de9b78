/*
 * Wraps the blocks reloaded for RefreshBlocks into a single ChangeContent event.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ChangeEvent
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ClickEvent
import io.reactivex.rxjava3.functions.Function
import layout.paged.PagedBlock

class LayoutBlockListMapper(private val action: ClickEvent.RefreshBlocks) :
        Function<List<PagedBlock>, ChangeEvent> {

    /**
     * The layout and layout info come from the action, and the blocks are passed on in the order
     * received.
     */
    override fun apply(blocks: List<PagedBlock>): ChangeEvent =
            ChangeEvent.ChangeContent(action.layout, blocks, action.layoutInfo)
}
