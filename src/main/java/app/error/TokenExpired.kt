/*
 * Stateless Failure case, compared by identity as a single data object.
 */
package app.error

data object TokenExpired : Failure()
