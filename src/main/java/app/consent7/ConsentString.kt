/*
 * Sealed base for consent string values; the encoded variant holds the raw string.
 */
package app.consent7

sealed class ConsentString {

    data class EncodedConsent(val encodedTcString: String) : ConsentString()
}
