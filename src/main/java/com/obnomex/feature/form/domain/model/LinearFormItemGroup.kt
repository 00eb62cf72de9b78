/*
 * Moshi-decoded, parcelable group that lays out its items along one orientation; the generated
 * adapter leaves layoutParams null when the JSON omits it.
 */
package com.obnomex.feature.form.domain.model

import com.squareup.moshi.JsonClass
import com.obnomex.feature.form.domain.model.item.FormItemGroup
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LinearFormItemGroup(
    override val items: List<FormItem>,
    val formItemGroupOrientation: FormItemGroupOrientation,
    val layoutParams: LayoutParams? = null,
) : FormItemGroup<FormItem> {

    // A linear group has no dedicated header item
    override val headerItem: FormItem?
        get() = null
}
