/*
 * Singleton local playback error with a fixed code; toDisplayModel shows it as a media error.
 */
package app.playback.error

data object LocalNoContent : PlaybackError.Local("ERROR_MEDIA_LOCAL_NO_CONTENT")
