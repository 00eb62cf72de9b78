/*
 * Rx consumer that hands each emitted layout to the flash-message use case; it does not change the
 * layout.
 */
package com.obnomex.shared.common.feature.layout.presentation

import content.metadata.Layout

class FlashMessageConsumer(private val viewModel: AppDestinationViewModel) : io.reactivex.rxjava3.functions.Consumer<Layout> {
    override fun accept(layout: Layout) {
        viewModel.handleLayoutFlashMessages.handleFlashMessages(layout)
    }
}
