/*
 * Single-instance local playback error whose code is PlaybackError's shared LayoutTargetCode.
 */
package app.playback.error

import app.playback.error.PlaybackError.Companion.LayoutTargetCode

data object LayoutTargetError : PlaybackError.Local(LayoutTargetCode)
