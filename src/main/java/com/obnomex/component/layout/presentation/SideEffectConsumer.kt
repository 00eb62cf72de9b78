/*
 * Turns a remove-item side effect into a RemoveItem click event and feeds it back into the view
 * model's event stream, but only while the view shows content.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ClickEvent
import io.reactivex.rxjava3.functions.Consumer
import app.layout.blocks.RemoveItemSideEffect

class SideEffectConsumer(private val viewModel: LegacyZalraTiaViewModel) : Consumer<RemoveItemSideEffect> {

    override fun accept(sideEffect: RemoveItemSideEffect) {
        (viewModel.viewState as? LegacyZalraTiaViewModel.ViewState.Content)?.let { state ->
            val pagedBlockIndex = state.pagedBlocks.indexOfFirst { it.block.id == sideEffect.blockId }
            viewModel.viewEvents.onNext(ClickEvent.RemoveItem(pagedBlockIndex, sideEffect.item))
        }
    }
}
