/*
 * Root-scoped singleton that only holds the config-based strategy use case. It declares no
 * methods.
 */
package com.obnomex.component.layout.domain.refresh.usecase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetLayoutAutoRefreshStrategyUseCase @Inject constructor(
    private val configAutoRefreshStrategyUseCase: GetConfigAutoRefreshStrategyUseCase
)
