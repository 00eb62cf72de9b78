/*
 * Single-instance local playback error whose code is PlaybackError's shared LayoutFailedCode.
 */
package app.playback.error

import app.playback.error.PlaybackError.Companion.LayoutFailedCode

data object LayoutFailedError : PlaybackError.Local(LayoutFailedCode)
