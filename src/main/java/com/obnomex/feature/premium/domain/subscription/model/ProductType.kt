/*
 * Code and title pair, readable from JSON and Parcelable, so Product can hold it.
 */
package com.obnomex.feature.premium.domain.subscription.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(
    generateAdapter = true,
)
@Parcelize
data class ProductType(
    val code: String,
    val title: String,
) : Parcelable
