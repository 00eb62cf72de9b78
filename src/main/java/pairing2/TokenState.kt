/*
 * Sealed states of a token, where TokenEncoded carries a uid.
 */
package pairing2

sealed class TokenState {
    data class TokenEncoded(val uid: String) : TokenState()
}
