/*
 * Turns SFR partner rights into access values held by the ExternalAccessHeadersStrategy base
 * class. On construction it starts collecting the rights supplier in the base class scope. Each
 * emission is mapped through the injected config into the values whose ids are granted. That list
 * is pushed to accessStore only when it differs, and then awaitToken is called on access if one is
 * set.
 */
package com.obnomex.plugin.sfr.header

import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.plugin.sfr.domain.SfrPartnerRightsSupplier
import subscription.ExternalSubscriptionInterceptor as ExternalAccessHeadersStrategy
import subscription.ExternalSubscriptionAccessConfig
import kotlinx.coroutines.launch
import javax.inject.Inject

class SfrExternalAccessHeadersStrategy @Inject constructor(
    val externalSubscriptionAccessConfig: ExternalSubscriptionAccessConfig,
    dispatcherProvider: DispatcherProvider,
    sfrPartnerRightsSupplier: SfrPartnerRightsSupplier,
) : ExternalAccessHeadersStrategy(dispatcherProvider) {

    init {
        scope.launch {
            sfrPartnerRightsSupplier.rights.collect { rights ->
                updateRights(rights)
            }
        }
    }

    /**
     * Keeps the access values the config maps to the granted rights, in the config's order. Only
     * a change replaces them and calls the callback.
     */
    private suspend fun updateRights(rights: Map<String, Boolean>?) {
        // A null map counts as empty and gives an empty list; for example, {a=true, b=false}
        // enables only a.
        val enabledIds = rights.orEmpty().filterValues { it }.keys
        val headers = externalSubscriptionAccessConfig.accesses.orEmpty()
            .filterKeys { enabledIds.contains(it.id) }
            .values
            .map { it.value }
        // This uses list equality, so the same values in the same order emit nothing and skip the
        // token wait.
        if (headers != accessStore.value) {
            accessStore.onNext(headers)
            access?.awaitToken()
        }
    }
}
