package com.obnomex.feature.dalvitra.domain.requester

/**
 * The ad request URL of [data]: the host, the host-targeting separator, then the targeting pairs
 * as key=value joined by the targeting-keys separator. Without targeting the URL is the host alone.
 */
fun buildAdRequestUrl(data: DalviTraAdRequestUrlData): String {
    val targeting = data.targeting
    if (targeting.isNullOrEmpty()) return data.host
    return data.host + data.hostTargetingSeparator.orEmpty() +
        targeting.entries.joinToString(data.targetingKeysSeparator.orEmpty()) { "${it.key}=${it.value}" }
}
