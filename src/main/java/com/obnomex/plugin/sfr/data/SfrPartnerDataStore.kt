/*
 * Holds the latest partner data and publishes its ads id and rights to collectors. savePartnerData
 * updates partnerDataMap for direct reads and pushes both values into replaying shared flows,
 * which the adsId and rights properties expose read-only as Flow.
 */
package com.obnomex.plugin.sfr.data

import com.obnomex.plugin.sfr.domain.SfrPartnerAdsIdSupplier
import com.obnomex.plugin.sfr.domain.SfrPartnerDataProvider
import com.obnomex.plugin.sfr.domain.SfrPartnerRightsSupplier
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import plugin.sfr.user.SfrPartnerData

@Singleton
class SfrPartnerDataStore @Inject constructor() : SfrPartnerDataProvider, SfrPartnerAdsIdSupplier, SfrPartnerRightsSupplier {

    /**
     * Replay of 1 hands the last value to late collectors. With DROP_OLDEST, tryEmit never fails.
     * Until the first save, collectors get no value.
     */
    private val eventFlow = MutableSharedFlow<String?>(
        replay = 1,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val resultFlow = MutableSharedFlow<Map<String, Boolean>?>(
        replay = 1,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    var partnerDataMap: Map<String, Boolean> = emptyMap()

    override val adsId: Flow<String?>
        get() = eventFlow

    override val rights: Flow<Map<String, Boolean>?>
        get() = resultFlow

    /**
     * Keeps the rights for the offer codes, then publishes the ads id and the rights.
     */
    override fun savePartnerData(partnerData: SfrPartnerData) {
        // Null rights become an empty map here, while the rights flow still emits null. The map is
        // set before emitting, so collectors that read partnerDataMap see the new map.
        partnerDataMap = partnerData.rights.orEmpty()
        eventFlow.tryEmit(partnerData.adsId)
        resultFlow.tryEmit(partnerData.rights)
    }

    companion object
}
