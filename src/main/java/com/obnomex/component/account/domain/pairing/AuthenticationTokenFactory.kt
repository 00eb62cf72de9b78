package com.obnomex.component.account.domain.pairing

import java.security.InvalidKeyException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Request
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import com.obnomex.component.time.api.TimeRepository
import token.AuthenticationTokenConfig
import token.AuthenticationTokenResult

/**
 * Authentication token factory.
 */
@Singleton
class AuthenticationTokenFactory @Inject constructor(
    private val timeRepository: TimeRepository,
    /**
     * Authentication token configuration holding the key used to sign the token.
     */
    private val authenticationTokenConfig: AuthenticationTokenConfig,
) {

    /**
     * Compute the authentication token for the given [request].
     */
    fun createToken(request: Request): AuthenticationTokenResult {
        // One instant feeds both the signed minute and the returned seconds, so the two always
        // agree; epochSecond 125 signs minute 2 and returns "125".
        val now = timeRepository.currentInstant()
        // HMAC-SHA1 over the request url value followed by the current epoch minute
        val secret = (request.url.toString() + now.epochSecond / 60).encodeUtf8()
        val key = authenticationTokenConfig.key

        return try {
            val mac = Mac.getInstance("HmacSHA1").apply {
                init(
                    SecretKeySpec(
                        key.toByteArray(),
                        "HmacSHA1",
                    ),
                )
            }
            val hmacMinute = mac.doFinal(secret.toByteArray()).toByteString()

            AuthenticationTokenResult(hmacMinute.base64(), now.epochSecond.toString())
        } catch (cause: InvalidKeyException) {
            // A key that Mac.init rejects surfaces as IllegalArgumentException, so callers need
            // not handle the checked crypto exception.
            throw IllegalArgumentException(cause)
        }
    }
}
