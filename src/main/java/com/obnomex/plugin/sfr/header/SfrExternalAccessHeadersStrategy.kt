package com.obnomex.plugin.sfr.header

import com.obnomex.utils.coroutines.DispatcherProvider
import domain.SfrPartnerRightsSupplier
import esa.ExternalAccessHeadersStrategy
import subscription.ExternalSubscriptionAccessConfig
import kotlinx.coroutines.launch
import javax.inject.Inject

class SfrExternalAccessHeadersStrategy @Inject constructor(
    val externalSubscriptionAccessConfig: ExternalSubscriptionAccessConfig,
    dispatcherProvider: DispatcherProvider,
    sfrPartnerRightsSupplier: SfrPartnerRightsSupplier,
) : ExternalAccessHeadersStrategy(dispatcherProvider) {

    init {
        // Collection starts at construction. Every rights value emitted is passed to updateRights
        // while the inherited scope stays active.
        scope.launch {
            sfrPartnerRightsSupplier.rights.collect { rights ->
                updateRights(rights)
            }
        }
    }
}
