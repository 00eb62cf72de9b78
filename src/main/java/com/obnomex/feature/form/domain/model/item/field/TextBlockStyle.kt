package com.obnomex.feature.form.domain.model.item.field

/**
 * The text style of a text block of a form.
 */
enum class TextBlockStyle {
    SECTION,
    BODY,
    CAPTION,
    SEPARATOR,
}
