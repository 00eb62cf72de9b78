/*
 * Serializable, parcelable request data for an L-banner ad, read from a content item's advertising
 * entries. The RequestInfo members path, scheme and headers are not stored. Each of their getters
 * reads one of the optional constructor fields, so all three may be null.
 */
package com.obnomex.feature.dalvitra.domain.lbanner

import android.os.Parcelable
import app.dalvitra.serializer.RequestInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LBannerDalviTraAdRequestUrlData(
    override val host: String,
    val hostTargetingSeparator: String? = null,
    val targetingKeysSeparator: String? = null,
    val targeting: Map<String, String>? = null,
    val cuePointsInSeconds: List<Long>? = null,
    val durationInSeconds: Long? = null,
): RequestInfo, Parcelable {
    override val path: String?
        get() = hostTargetingSeparator

    override val scheme: String?
        get() = targetingKeysSeparator

    override val headers: Map<String, String>?
        get() = targeting
}
