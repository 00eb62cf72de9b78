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
     * Tells if the value is mandatory or optional
     */
    public val isMandatory2: Boolean

    /**
     * The title of the field
     */
    public val title: String

    /**
     * The error message to display to the user
     */
    public fun getErrorMessage2(): String

}
