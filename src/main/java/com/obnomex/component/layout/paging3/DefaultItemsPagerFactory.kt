package com.obnomex.component.layout.paging3

import app.coroutines.state.ItemsPagerFactory
import com.obnomex.component.layout.domain.usecase.GetBlockUseCase
import javax.inject.Inject

/**
 * GetBlockUseCase is the only injected dependency.
 */
internal class DefaultItemsPagerFactory @Inject constructor(
    private val getBlock: GetBlockUseCase
) : ItemsPagerFactory
