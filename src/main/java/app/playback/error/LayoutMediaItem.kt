/*
 * Single-instance local playback error whose code is PlaybackError's shared LayoutMediaItemCode.
 */
package app.playback.error

import app.playback.error.PlaybackError.Companion.LayoutMediaItemCode

data object LayoutMediaItemError : PlaybackError.Local(LayoutMediaItemCode)
