package com.obnomex.component.layout.domain.usecase

import javax.inject.Inject

/**
 * findNavigationEntryUseCase is only a constructor parameter, not stored.
 */
class GetNavigationEntryUseCase @Inject constructor(

    private val navigationUseCase: GetNavigationUseCase,
    findNavigationEntryUseCase: FindNavigationEntryUseCase,
)
