/*
 * Product holding a nested ProductType. Moshi reads it from JSON, and @Parcelize lets it be passed
 * through Android Bundles.
 */
package com.obnomex.feature.premium.domain.subscription.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(
    generateAdapter = true,
)
@Parcelize
data class Product(
    val code: String,
    val title: String,
    val description: String,
    val type: ProductType,
) : Parcelable
