/*
 * Singleton redirect error with a fixed code, displayed as PlayerError.Redirect.
 */
package app.playback.error

data object RequireAdvertisingConsent : PlaybackError.Redirect("REDIRECT_MEDIA_REQUIRE_ADVERTISING_CONSENT")
