/*
 * Parcelable width and height pair that a LinearFormItemGroup can optionally carry.
 */
package com.obnomex.feature.form.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LayoutParams(
    val width: Int,
    val height: Int,
) : Parcelable
