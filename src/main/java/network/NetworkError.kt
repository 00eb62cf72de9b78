/*
 * Carries a failure's Throwable as one kind of ApiResult.
 */
package network

data class NetworkError(val exception: Throwable) : ApiResult
