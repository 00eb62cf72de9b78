package network

/**
 * The device had no network connection, so the call was not made.
 */
object NotConnected : ApiResult
