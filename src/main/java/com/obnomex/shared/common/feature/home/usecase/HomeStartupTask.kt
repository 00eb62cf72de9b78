package com.obnomex.shared.common.feature.home.usecase

import com.obnomex.component.navigation.presentation.NavigationRequest

/**
 * Work run when home starts. It may return a navigation request for home to handle, or null when
 * there is nothing to navigate to.
 */
interface HomeStartupTask {
    suspend fun execute(): NavigationRequest? = null
}
