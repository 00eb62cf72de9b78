/*
 * A suspend function object that loads the layout for a RefreshLayout event; ActionTransformer
 * runs it through rxSingle.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ClickEvent
import kotlinx.coroutines.CoroutineScope
import content.metadata.Layout
import app.core2.getOrThrow

class LoadLayoutCoroutine(
        private val viewModel: LegacyZalraTiaViewModel,
        private val action: ClickEvent.RefreshLayout
) : suspend (CoroutineScope) -> Layout {

    /**
     * Anything getOrThrow throws makes the Single fail, and the RefreshLayout chain turns that
     * failure into an Error event. Depth is passed as version and title as filter.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Layout = viewModel.getLayoutUseCase(
            section = action.layoutInfo.sectionCode,
            type = action.layoutInfo.type,
            id = action.layoutInfo.id,
            version = action.layoutInfo.depth,
            filter = action.layoutInfo.title
    ).getOrThrow()
}
