package headers

import auth.token.Jwt
import okhttp3.Request

/**
 * Adds its headers to the requests of authenticated services.
 */
interface AdHeadersStrategy {
    /**
     * Writes this strategy's headers for [request] into [builder]; tells whether it added any.
     */
    fun addHeaders(request: Request, builder: Request.Builder): Boolean

    /**
     * Hands over the source of the stored JWT, read at each header build; a strategy that writes no
     * JWT-derived header has no use for it.
     */
    fun setJwtProvider(provider: () -> Jwt?) {}
}
