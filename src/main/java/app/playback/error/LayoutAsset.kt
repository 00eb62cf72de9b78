/*
 * Single-instance local playback error whose code is PlaybackError's shared LayoutAssetCode.
 */
package app.playback.error

import app.playback.error.PlaybackError.Companion.LayoutAssetCode

data object LayoutAssetError : PlaybackError.Local(LayoutAssetCode)
