/*
 * Wraps a list of value fields so the list can travel as one Parcelable.
 */
package com.obnomex.feature.form.domain.model

import android.os.Parcelable
import com.obnomex.feature.form.domain.model.item.field.ValueField
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArgsFields(val fields: List<ValueField<*>>) : Parcelable
