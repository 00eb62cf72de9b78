package com.npaw.youbora.lib6.balancer.models

import Up.b

/**
 * Each property carries its own key string in b, and several differ from the property name, such
 * as downloadTime with "time" and totalPeers with "peers", so renaming a property does not change
 * its key.
 */
data class P2PStats(
    @field:b("name") val name: String,
    @field:b("provider") val provider: String,
    @field:b("downloaded_bytes") val downloadBytes: Long,
    @field:b("downloaded_chunks") val downloadChunks: Int,
    @field:b("time") val downloadTime: Long,
    @field:b("uploaded_bytes") val uploadBytes: Long,
    @field:b("uploaded_chunks") val uploadChunks: Int,
    @field:b("uploaded_time") val uploadTime: Long,
    @field:b("errors") val errors: Int,
    @field:b("missed_downloaded_chunks") val missedChunks: Int,
    @field:b("timeout_errors") val timeoutErrors: Int,
    @field:b("other_errors") val otherErrors: Int,
    @field:b("max_bandwidth") val maxBandwidth: Long,
    @field:b("min_bandwidth") val minBandwidth: Long,
    @field:b("banned") val banned: Int,
    @field:b("unbanned") val unbanned: Int,
    @field:b("avg_ping_time") val avgPingTime: Long,
    @field:b("min_ping_time") val minPingTime: Long,
    @field:b("max_ping_time") val maxPingTime: Long,
    @field:b("is_banned") val isBanned: Boolean,
    @field:b("is_active") val isActive: Boolean,
    @field:b("active_peers") val activePeers: Int,
    @field:b("peers") val totalPeers: Int,
    @field:b("late_uploaded_chunks") val discardedUploadedSegment: Int,
    @field:b("late_uploaded_bytes") val discardedUploadedBytes: Long,
    @field:b("late_downloaded_bytes") val discardedDownloadedBytes: Long,
) {
    /**
     * True when any of the six transfer counters is positive. Errors, bans, peers and late fields
     * are ignored, and a negative value from subtract counts as no activity.
     */
    fun anyNonZero(): Boolean {
        return downloadBytes > 0
                || downloadChunks > 0
                || downloadTime > 0
                || uploadBytes > 0
                || uploadChunks > 0
                || uploadTime > 0
    }

    /**
     * Returns the difference of the cumulative counters; bandwidth, ping, state
     * and peer fields are kept from this instance.
     */
    fun subtract(other: P2PStats?): P2PStats {
        // With no other, this same instance comes back with its full totals.
        other ?: return this

        // Differences are not clamped: downloadBytes 5000 minus 3000 gives 2000, while 3000 minus
        // 5000 gives -2000. Name and provider come from this instance and are not compared with
        // other's.
        return P2PStats(
            name = name,
            provider = provider,
            downloadBytes = downloadBytes - other.downloadBytes,
            downloadChunks = downloadChunks - other.downloadChunks,
            downloadTime = downloadTime - other.downloadTime,
            uploadBytes = uploadBytes - other.uploadBytes,
            uploadChunks = uploadChunks - other.uploadChunks,
            uploadTime = uploadTime - other.uploadTime,
            errors = errors - other.errors,
            missedChunks = missedChunks - other.missedChunks,
            timeoutErrors = timeoutErrors - other.timeoutErrors,
            otherErrors = otherErrors - other.otherErrors,
            maxBandwidth = maxBandwidth,
            minBandwidth = minBandwidth,
            banned = banned - other.banned,
            unbanned = unbanned - other.unbanned,
            avgPingTime = avgPingTime,
            minPingTime = minPingTime,
            maxPingTime = maxPingTime,
            isBanned = isBanned,
            isActive = isActive,
            activePeers = activePeers,
            totalPeers = totalPeers,
            discardedUploadedSegment = discardedUploadedSegment - other.discardedUploadedSegment,
            discardedUploadedBytes = discardedUploadedBytes - other.discardedUploadedBytes,
            discardedDownloadedBytes = discardedDownloadedBytes - other.discardedDownloadedBytes
        )
    }
}
