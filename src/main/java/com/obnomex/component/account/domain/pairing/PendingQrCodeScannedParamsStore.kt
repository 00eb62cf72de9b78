package com.obnomex.component.account.domain.pairing

import Su.W0_2
import Su.X0_2
import javax.inject.Inject
import javax.inject.Singleton
import pairing.PendingQrCodeScannedParamsProvider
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
    private val mutableParams: W0_2<QrCodePairingParams?> = X0_2.a(null)
    /**
     * Exposes the same holder, so provider and consumer always share one state.
     */
    override val params: W0_2<QrCodePairingParams?> = mutableParams
}
