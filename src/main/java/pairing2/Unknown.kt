/*
 * A data-less TokenState case, declared as a top-level singleton object.
 */
package pairing2

data object Unknown : TokenState()
