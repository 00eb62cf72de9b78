/*
 * Wraps a vendor consent string; data class equality compares that string.
 */
package app.consent7

data class VendorConsentDetails(
    val consentString: ConsentString,
)
