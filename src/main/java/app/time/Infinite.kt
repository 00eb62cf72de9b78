/*
 * Singleton Duration2 case that has no amount or unit.
 */
package app.time

object Infinite : Duration2()
