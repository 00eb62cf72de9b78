package com.npaw.youbora.lib6.balancer.monitor

import android.content.Context
import com.google.gson.r_2
import com.npaw.youbora.lib6.YouboraUtil
import com.npaw.youbora.lib6.balancer.models.BalancerStats
import com.npaw.youbora.lib6.balancer.models.CdnLoaderStats
import com.npaw.youbora.lib6.balancer.models.CdnStats
import com.npaw.youbora.lib6.balancer.models.P2PStats

open class CdnBalancerInfo {

    /**
     * Balancer Stats (total)
     */
    var balancerStats: BalancerStats? = null

    /**
     * CDN Stats (last reported stats for each Cdn Name)
     */
    private val lastCdnStats = mutableMapOf<String, CdnStats>()

    /**
     * P2P Stats (last reported amount of bytes uploaded or downloaded)
     */
    private var lastP2PStats: P2PStats? = null

    /**
     * All these getters return null until the first successful updateBalancerStats.
     */
    val profileName: String? get() = this.balancerStats?.profileName

    val balancerResponseId: String? get() = this.balancerStats?.cdnStats?.responseUUID

    val cdnTraffic: Long? get() = this.balancerStats?.cdnStats?.totalDownloadedBytes

    val p2PTraffic: Long? get() = this.balancerStats?.p2pStats?.downloadBytes

    val uploadTraffic: Long? get() = this.balancerStats?.p2pStats?.uploadBytes

    val version: String? get() = this.balancerStats?.version

    val isP2PEnabled: Boolean? get() = this.balancerStats?.p2pStats?.isActive

    val segmentDuration: Long? get() = this.balancerStats?.segmentDuration

    fun updateBalancerStats(context: Context) {
        val newStats = YouboraUtil.readBalancerStatsFile(context)
        // A missing or unreadable stats file keeps the previous stats, so the getters keep
        // returning the last known values.
        if (newStats != null) {
            this.balancerStats = newStats
        }
    }

    /**
     * Extract only the stats changes since the last saved stats
     *
     * @param save True if the current stats should be kept as the last ones
     * @return The [r_2] of changes, empty if nothing changed
     */
    fun getCdnPingInfo(save: Boolean): r_2 {
        val statsChanges = r_2()
        balancerStats?.cdnStats?.cdns?.forEach { cdnStats ->
            val lastStats = lastCdnStats[cdnStats.name]
            val changes = cdnStats.subtract(lastStats)
            if (changes.anyNonZero()) {
                statsChanges.t(changes.name, YouboraUtil.toJsonTree(changes))
                // The baseline moves only when save is true, so a call with save false leaves it
                // and the next call reports the same differences again.
                if (save) lastCdnStats[cdnStats.name] = cdnStats
            }
        }

        balancerStats?.p2pStats?.let { p2pStats ->
            val changes = p2pStats.subtract(lastP2PStats)
            if (changes.anyNonZero()) {
                statsChanges.t(changes.name, YouboraUtil.toJsonTree(changes))
                // Same rule as for CDNs: without save, the P2P baseline stays and the difference
                // is repeated.
                if (save) lastP2PStats = p2pStats
            }
        }

        return statsChanges
    }
}
