package com.obnomex.feature.form.domain.model.item.field

import com.obnomex.feature.form.domain.model.FormItem

/**
 * A toggle form item is a form item which has a boolean value
 */
public interface ToggleFormItem : FormItem {
    /**
     * The boolean value of the item
     */
    public var `value`: Boolean?

    /**
     * Whether the toggle is on while its value is unset
     */
    public val isCheckedByDefault: Boolean

    /**
     * The title of the field
     */
    public val title: String

    /**
     * The toggle's secondary text: its extra title, or the consent's description
     */
    public fun getSubtitle(): String

}
