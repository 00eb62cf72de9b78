package com.obnomex.component.layout.paging3

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.coroutines.state.AldaDexSource
import app.coroutines.state.ItemsPagerFactory
import app.layout6.BlockItemsRequest
import kotlinx.coroutines.CoroutineScope
import com.obnomex.component.layout.domain.usecase.GetBlockUseCase
import javax.inject.Inject

/**
 * GetBlockUseCase is the only injected dependency.
 */
internal class DefaultItemsPagerFactory @Inject constructor(
    private val getBlock: GetBlockUseCase
) : ItemsPagerFactory {

    /**
     * A page is the request's items per page (its offset), placeholders on; paging starts at key 1, the page the
     * request holds, and each later page is fetched with a new AldaDexSource.
     */
    override fun create(request: BlockItemsRequest, scope: CoroutineScope) =
        Pager(PagingConfig(pageSize = request.offset, enablePlaceholders = true), 1) { AldaDexSource(request, getBlock) }
            .flow.cachedIn(scope)
}
