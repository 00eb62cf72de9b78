package audio

import app.player.audio.AudioTrack

/**
 * The preferred audio track is kept as the AudioTrack itself (language and role).
 */
typealias AudioTrackPreference = AudioTrack
