package callbacks

import app.player.audio.CompositeLogger
import app.player4.MediaPlayer
import player.base.BasePlayer
import subtitle.CombinedObserver
import java.util.concurrent.TimeUnit

/**
 * The audio and subtitle tracks of [player] by language, read from its audio and subtitle
 * components; a player without them gives empty lists and no selection.
 */
fun playerTrackInfo(player: MediaPlayer): PlayerTrackInfo {
    val audio = (player as? BasePlayer)?.findComponent(CompositeLogger::class.java)
    val subtitles = (player as? BasePlayer)?.findComponent(CombinedObserver::class.java)
    return PlayerTrackInfo(
        audioTracks = audio?.trackList?.mapNotNull { it.language } ?: emptyList(),
        audioTrackSelected = audio?.getCurrentTrack()?.language,
        subtitleTracks = subtitles?.trackList?.mapNotNull { it.language } ?: emptyList(),
        subtitleTrackSelected = subtitles?.getCurrentTrack()?.language,
    )
}

/**
 * The live timecode in seconds of the point [player] plays (its latency is the wall-clock time of
 * that point): from the programme start when the programme is known (EPG), else the wall-clock time.
 */
fun liveTimecode(player: MediaPlayer, startTimestampInSeconds: Long?, hasEpg: Boolean): Long {
    val playingSeconds = TimeUnit.MILLISECONDS.toSeconds(player.latency)
    return if (hasEpg && startTimestampInSeconds != null) playingSeconds - startTimestampInSeconds else playingSeconds
}

/**
 * The replay timecode in seconds: the position that [player] plays in the content; none without a
 * player.
 */
fun replayTimecode(player: MediaPlayer?): Long? =
    player?.let { TimeUnit.MILLISECONDS.toSeconds(it.position) }
