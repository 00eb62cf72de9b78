package com.obnomex.component.layout.paging3

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.coroutines.state.LayoutBlocksPagerFactory
import app.coroutines.state.LayoutPagingSource
import app.layout6.BlockListRequest
import kotlinx.coroutines.CoroutineScope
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

    /**
     * A page is as many blocks as the layout came with; paging starts at key 1, the page the request holds, and the
     * next page is fetched with a new LayoutPagingSource.
     */
    override fun create(request: BlockListRequest, scope: CoroutineScope) =
        Pager(PagingConfig(pageSize = request.initialItems.size), 1) { LayoutPagingSource(getLayoutUseCase, request) }
            .flow.cachedIn(scope)
}
