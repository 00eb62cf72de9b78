package app.pairing2

import kotlinx.coroutines.flow.StateFlow

/**
 * Read side of the params of a scanned QR code that wait to be handled; null when none is pending.
 */
interface PendingQrCodeScannedParamsStoreSupplier {
    val params: StateFlow<ProvisioningCode?>
}
