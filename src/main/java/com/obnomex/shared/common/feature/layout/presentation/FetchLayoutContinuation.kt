package com.obnomex.shared.common.feature.layout.presentation

import app.core2.getOrThrow
import com.obnomex.component.layout.domain.core.model.Target
import content.metadata.Layout
import kotlinx.coroutines.CoroutineScope

/** Loads the "app" layout of the given target, throwing when the result is a failure. */
class FetchLayoutContinuation(
    private val viewModel: AppDestinationViewModel,
    private val app: Target.App
) : suspend (CoroutineScope) -> Layout {
    /**
     * The layout is requested by the target's name and id, with the fixed type "app" and 1 as the
     * last argument. A failed result is thrown, not returned.
     */
    override suspend fun invoke(scope: CoroutineScope): Layout =
        viewModel.getLayoutUseCase(app.name, "app", app.id, 1).getOrThrow()
}
