package token

import okio.ByteString

/**
 * The key that signs the authentication tokens of the app's requests.
 */
data class AuthenticationTokenConfig(val key: ByteString)
