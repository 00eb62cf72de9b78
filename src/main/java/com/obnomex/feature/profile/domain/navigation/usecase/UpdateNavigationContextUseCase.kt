/*
 * Declares an injectable use case built from a layout lookup, a profile store supplier, a
 * navigation context consumer and a dispatcher provider, taken in that parameter order.
 */
package com.obnomex.feature.profile.domain.navigation.usecase

import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.component.navigation.data.NavigationContextConsumer
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

class UpdateNavigationContextUseCase @Inject constructor(
    getLayout: GetLayoutUseCase,
    profileStoreSupplier: ProfileStoreSupplier,
    navigationContextConsumer: NavigationContextConsumer,
    dispatcher: DispatcherProvider,
)
