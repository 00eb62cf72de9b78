/*
 * Player track described by a label; equal labels make equal tracks.
 */
package player

data class Track(val label: String)
