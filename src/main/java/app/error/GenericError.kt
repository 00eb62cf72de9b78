/*
 * Stateless Failure case; as a data object, toString prints its name.
 */
package app.error

data object GenericError : Failure()
