package com.obnomex.feature.dalvitra.domain.requester

import app.dalvitra.serializer.RequestInfo

/**
 * The ad request URL of [data]: the host, the host-targeting separator (its path), then the
 * targeting pairs (its headers) as key=value joined by the targeting-keys separator (its scheme),
 * as DalviTraAdRequestUrlData and LBannerDalviTraAdRequestUrlData read their fields. Without
 * targeting the URL is the host alone.
 */
fun buildAdRequestUrl(data: RequestInfo): String {
    val targeting = data.headers
    if (targeting.isNullOrEmpty()) return data.host
    return data.host + data.path.orEmpty() +
        targeting.entries.joinToString(data.scheme.orEmpty()) { "${it.key}=${it.value}" }
}
