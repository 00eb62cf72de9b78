package com.obnomex.shared.common.feature.layout.presentation

import content.metadata.Layout

/** Runs the layout's redirection actions, then emits the layout itself. */
class LayoutToResultMapper(private val viewModel: AppDestinationViewModel) : io.reactivex.rxjava3.functions.Function<Layout, io.reactivex.rxjava3.core.Single<Layout>> {
    /**
     * The layout is emitted only after redirection handling completes.
     */
    override fun apply(layout: Layout): io.reactivex.rxjava3.core.Single<Layout> {
        return viewModel.handleLayoutRedirectionAction.handleRedirection(layout)
            .toSingle { layout }
    }
}
