/*
 * Holds one offer feature's title, required and non-null, and is Parcelable.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Feature(
    val title: String,
) : Parcelable
