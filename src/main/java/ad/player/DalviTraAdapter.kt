/*
 * Reports ad-playback details for the DalviTra provider to the AdAdapter base. It combines fields
 * the caller fills in (creative id, title, resource, duration, ad type) with values read live from
 * the wrapped player. Playhead and bitrate exist only when that player is an ExoPlayerAdapter, and
 * they are read through TaskUtil.runSyncIn on the main looper; any other player yields null.
 */
package ad.player

import android.os.Looper
import app.player4.MediaPlayer
import com.obnomex.feature.player.domain.ad.AdType
import com.npaw.analytics.video.ads.AdAdapter
import com.npaw.core.util.thread.TaskUtil

class DalviTraAdapter @JvmOverloads constructor(@JvmField var player: MediaPlayer? = null) : AdAdapter(player) {

    @JvmField var creativeId: String? = null
    @JvmField var title: String? = null
    @JvmField var resource: String? = null
    @JvmField var duration: Double? = null
    @JvmField var adType: AdType? = null

    override fun getAdProvider(): String? = "DalviTra"

    override fun getPlayerName(): String = player?.getName() ?: "Unknown"

    /**
     * ExoPlayerAdapter.getPosition is in milliseconds, so dividing by 1e3 gives seconds: 12500 ms
     * becomes 12.5.
     */
    override fun getPlayhead(): Double? = TaskUtil.runSyncIn(Looper.getMainLooper()) {
        (player as? ExoPlayerAdapter)?.run { getPosition() / 1e3 }
    }

    override fun getBitrate(): Long? = TaskUtil.runSyncIn(Looper.getMainLooper()) {
        (player as? ExoPlayerAdapter)?.getBitrate()
    }

    override fun getPlayer(): Any? = player

    /**
     * Only PREROLL and MIDROLL map to a position; a null adType or any other type reports UNKNOWN.
     */
    override fun getPosition(): AdAdapter.AdPosition = when(adType) {
        AdType.PREROLL -> AdAdapter.AdPosition.PRE
        AdType.MIDROLL -> AdAdapter.AdPosition.MID
        else -> AdAdapter.AdPosition.UNKNOWN
    }

    override fun getIsAdSkippable(): Boolean = false

    override fun getIsFullscreen(): Boolean = true

    override fun getIsAudioEnabled(): Boolean = true

    override fun getAdCreativeId(): String? = creativeId

    override fun getDuration(): Double? = duration

    override fun getTitle(): String? = title

    override fun getResource(): String? = resource

    /**
     * The cast throws ClassCastException for a non-null argument that is not a MediaPlayer; null
     * clears the player.
     */
    override fun setPlayer(player: Any?) {
        this.player = player as MediaPlayer?
    }
}
