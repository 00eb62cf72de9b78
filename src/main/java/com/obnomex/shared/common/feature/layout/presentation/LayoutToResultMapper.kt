package com.obnomex.shared.common.feature.layout.presentation

import content.metadata.Layout as Layout2

/** Runs the layout's redirection actions, then emits the layout itself. */
class LayoutToResultMapper(private val viewModel: AppDestinationViewModel) : io.reactivex.rxjava3.functions.Function<Layout2, io.reactivex.rxjava3.core.Single<Layout2>> {
    /**
     * The layout is emitted only after redirection handling completes.
     */
    override fun apply(layout: Layout2): io.reactivex.rxjava3.core.Single<Layout2> {
        return viewModel.handleLayoutRedirectionAction.handleRedirection(layout)
            .toSingle { layout }
    }
}
