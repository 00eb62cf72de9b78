/*
 * Sealed base type, so a when over its subtypes can be exhaustive.
 */
package app.navigation3

sealed class Destination2
