package com.obnomex.component.account.domain.pairing

import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import javax.inject.Singleton
import app.pairing2.PendingQrCodeScannedParamsStoreSupplier as PendingQrCodeScannedParamsProvider
import app.pairing2.ProvisioningCode as QrCodePairingParams
import app.pairing2.PendingQrCodeScannedParamsStoreConsumer

/**
 * Implements both [PendingQrCodeScannedParamsProvider] and [PendingQrCodeScannedParamsStoreConsumer]
 * on top of a single state holding the pending scanned QR code params.
 */
@Singleton
class PendingQrCodeScannedParamsStore @Inject constructor() : PendingQrCodeScannedParamsProvider, PendingQrCodeScannedParamsStoreConsumer {
    /**
     * Starts at null, meaning no scanned QR code params are pending.
     */
    private val mutableParams: MutableStateFlow<QrCodePairingParams?> = kotlinx.coroutines.flow.MutableStateFlow(null)
    /**
     * Exposes the same holder, so provider and consumer always share one state.
     */
    override val params: MutableStateFlow<QrCodePairingParams?> = mutableParams

    override fun consume() {
        mutableParams.value = null
    }
}
