/*
 * Singleton holder for a GetConfigAutoRefreshStrategyUseCase. The class declares no behaviour of
 * its own, only the injected dependency.
 */
package com.obnomex.shared.common.feature.home.usecase

import com.obnomex.component.layout.domain.refresh.usecase.GetConfigAutoRefreshStrategyUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetNavigationAutoRefreshStrategyUseCase @Inject constructor(
    val configAutoRefreshStrategyUseCase: GetConfigAutoRefreshStrategyUseCase
) {
}
