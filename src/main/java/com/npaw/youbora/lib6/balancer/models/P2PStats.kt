/*
 * Holds one set of peer-to-peer delivery statistics, with each property tied to a snake_case JSON
 * key for Gson. Counters such as bytes, chunks, times, errors and bans add up over time, while
 * bandwidth, ping, state and peer values are point readings. subtract turns two cumulative
 * snapshots into the change between them, and anyNonZero tells whether that change includes any
 * transfer activity.
 */
package com.npaw.youbora.lib6.balancer.models

import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys, for example late_uploaded_chunks maps to
 * discardedUploadedSegment and time maps to downloadTime. The JSON key, not the property name,
 * decides what Gson reads and writes.
 */
data class P2PStats(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("provider") val provider: String,
    @field:SerializedName("downloaded_bytes") val downloadBytes: Long,
    @field:SerializedName("downloaded_chunks") val downloadChunks: Int,
    @field:SerializedName("time") val downloadTime: Long,
    @field:SerializedName("uploaded_bytes") val uploadBytes: Long,
    @field:SerializedName("uploaded_chunks") val uploadChunks: Int,
    @field:SerializedName("uploaded_time") val uploadTime: Long,
    @field:SerializedName("errors") val errors: Int,
    @field:SerializedName("missed_downloaded_chunks") val missedChunks: Int,
    @field:SerializedName("timeout_errors") val timeoutErrors: Int,
    @field:SerializedName("other_errors") val otherErrors: Int,
    @field:SerializedName("max_bandwidth") val maxBandwidth: Long,
    @field:SerializedName("min_bandwidth") val minBandwidth: Long,
    @field:SerializedName("banned") val banned: Int,
    @field:SerializedName("unbanned") val unbanned: Int,
    @field:SerializedName("avg_ping_time") val avgPingTime: Long,
    @field:SerializedName("min_ping_time") val minPingTime: Long,
    @field:SerializedName("max_ping_time") val maxPingTime: Long,
    @field:SerializedName("is_banned") val isBanned: Boolean,
    @field:SerializedName("is_active") val isActive: Boolean,
    @field:SerializedName("active_peers") val activePeers: Int,
    @field:SerializedName("peers") val totalPeers: Int,
    @field:SerializedName("late_uploaded_chunks") val discardedUploadedSegment: Int,
    @field:SerializedName("late_uploaded_bytes") val discardedUploadedBytes: Long,
    @field:SerializedName("late_downloaded_bytes") val discardedDownloadedBytes: Long,
) {
    // Only the six download and upload counters are checked. A value whose only non-zero fields
    // are errors, bans or peers returns false.
    fun anyNonZero(): Boolean {
        // The test is > 0, so a negative counter, such as a difference from subtract, counts as no
        // activity.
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
        // With no earlier snapshot, the receiver is returned unchanged, so its full totals serve
        // as the first delta.
        other ?: return this

        // name and provider also come from this instance. For example, downloadBytes of 1500 minus
        // an earlier 1000 gives 500, while maxBandwidth stays at this instance's value. If other
        // holds larger counters, the differences come out negative.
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
