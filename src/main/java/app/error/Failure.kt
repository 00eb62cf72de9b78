/*
 * Sealed root of failure kinds; subclasses must share its package and module.
 */
package app.error

sealed class Failure
