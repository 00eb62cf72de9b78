package com.obnomex.shared.common.feature.layout.presentation

import content.metadata.Layout as Layout2

/**
 * Every received layout goes to the flash message use case. Nothing is returned.
 */
class FlashMessageConsumer(private val viewModel: AppDestinationViewModel) : io.reactivex.rxjava3.functions.Consumer<Layout2> {
    override fun accept(layout: Layout2) {
        viewModel.handleLayoutFlashMessages.handleFlashMessages(layout)
    }
}
