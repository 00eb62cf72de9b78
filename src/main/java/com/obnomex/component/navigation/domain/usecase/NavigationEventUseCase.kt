package com.obnomex.component.navigation.domain.usecase

import com.obnomex.component.navigation.data.NavigationContextConsumer
import com.obnomex.component.navigation.domain.NavigationMapper
import javax.inject.Inject

/**
 * Holds the context consumer and mapper, both supplied through injection.
 */
class NavigationEventUseCase @Inject constructor(
    private val navigationContextConsumer: NavigationContextConsumer,
    private val navigationMapper: NavigationMapper
) {
}
