package network

/**
 * Reason a remote call failed, carried as the error of an app.core2.Result.Failure.
 */
interface ApiResult
