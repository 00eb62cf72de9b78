package headers

import okhttp3.Request
import tokens.TokenAction

/**
 * Adds its headers to the requests of authenticated services.
 */
interface AdHeadersStrategy {
    /**
     * Writes this strategy's headers for [request] into [builder]; tells whether it added any.
     */
    fun addHeaders(request: Request, builder: Request.Builder): Boolean

    /**
     * Keeps [callback], which the strategy calls when the values of its headers change.
     */
    fun setCallback(callback: TokenAction)
}
