/*
 * Base for user-entered value fields: isValid is final and always checks the current value with
 * isValidValue, and subclasses must supply reset.
 */
package com.obnomex.feature.form.domain.model.item.field.user

import com.obnomex.feature.form.domain.model.item.field.ValueField

abstract class UserField<T> : ValueField<T> {

    abstract fun reset()
    final override val isValid: Boolean
        get() = isValidValue(value)
}
