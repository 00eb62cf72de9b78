package app.pairing2

/**
 * A code that provisions this device, with the brand and platform it was issued for.
 */
interface ProvisioningCode {
    val code: String
    val deviceBrand: String?
    val platformCode: String?
}
