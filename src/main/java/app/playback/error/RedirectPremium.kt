/*
 * Singleton redirect error with a fixed code, displayed as PlayerError.Redirect.
 */
package app.playback.error

data object RedirectPremium : PlaybackError.Redirect("REDIRECT_MEDIA_PREMIUM")
