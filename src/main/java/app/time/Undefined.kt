/*
 * Singleton Duration2 case with no amount or unit, distinct from Infinite.
 */
package app.time

object Undefined : Duration2()
