package com.obnomex.feature.form.domain.model

/**
 * How the items of a linear group of a form are laid out.
 */
enum class FormItemGroupOrientation {
    HORIZONTAL,
    VERTICAL,
}
