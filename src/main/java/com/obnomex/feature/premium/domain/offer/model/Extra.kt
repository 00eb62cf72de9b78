/*
 * Holds optional display data for an offer. Every property is nullable and defaults to null, so an
 * empty JSON object yields a valid instance, and Parcelize lets it be put in a Parcel.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcelable
import com.obnomex.feature.premium.domain.operator.OperatorsChannels
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Extra(
    val logoPath: String? = null,
    val theme: Offer.Extra.Theme? = null,
    val mosaicImageKeys: List<String>? = null,
    val operatorsChannels: OperatorsChannels? = null,
    val claimTitle: String? = null,
    val claimDescription: String? = null,
    val lockedContentTitle: String? = null,
    val lockedTitle: String? = null,
) : Parcelable
