/*
 * Singleton player state with no data, a PlayerState subtype.
 */
package app.player4

data object Completed : PlayerState()
