package com.obnomex.component.layout.paging3

import app.coroutines.state.LayoutBlocksPagerFactory
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import javax.inject.Inject

internal class DefaultLayoutBlocksPagerFactory @Inject constructor(
    private val getLayoutUseCase: GetLayoutUseCase
) : LayoutBlocksPagerFactory {

    companion object {
        /**
         * Paging is zero-based, so the initial page index is 0, not 1.
         */
        const val INITIAL_PAGE = 0
    }
}
