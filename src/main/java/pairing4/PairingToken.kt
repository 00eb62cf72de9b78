package pairing4

/**
 * A pairing token of this box, with the app deep link and the web address (carrying the token)
 * that the QR code shows.
 */
data class PairingToken(
    val token: String,
    val appDeeplink: String,
    val qrCodeUri: String,
)
