/*
 * Single-instance local playback error whose code is PlaybackError's shared EmptyQueueCode.
 */
package app.playback.error

import app.playback.error.PlaybackError.Companion.EmptyQueueCode

data object EmptyQueueError : PlaybackError.Local(EmptyQueueCode)
