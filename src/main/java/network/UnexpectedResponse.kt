package network

/**
 * The server answered with an error status or a body that did not hold the expected value.
 */
object UnexpectedResponse : ApiResult
