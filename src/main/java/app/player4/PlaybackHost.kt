package app.player4

/**
 * What a playback.PlayerEventListener reports to; its type says which kind of host it is.
 */
interface PlaybackHost
