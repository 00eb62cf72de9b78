/*
 * Base for boolean newsletter fields whose validity is always isValidValue applied to the current
 * value.
 */
package com.obnomex.feature.form.domain.model.item.field

abstract class NewsletterValueField : ValueField<Boolean> {
    final override val isValid: Boolean
        get() = isValidValue(value)

    abstract val invert: Boolean
    abstract val paths: List<String>
    abstract val isCheckedByDefault: Boolean
}
