package app.pairing2

/**
 * Write side of the pending scanned QR code params: consume() marks them handled.
 */
interface PendingQrCodeScannedParamsStoreConsumer {
    fun consume()
}
