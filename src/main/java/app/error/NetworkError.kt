package app.error

/**
 * Failure of a request that did not reach the server or got no answer from it.
 */
data object NetworkError : Failure()
