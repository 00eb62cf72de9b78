package app.player.audio

/**
 * The audio track class of AudioTrack2.kt, under the name its callers in the player controls use.
 */
typealias AudioTrack2 = AudioTrack
