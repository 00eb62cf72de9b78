package com.obnomex.component.layout.domain.core.model

/**
 * A message that a layout asks to show, with its severity.
 */
data class FlashMessage(
    val text: String,
    val severity: Severity,
) {
    enum class Severity {
        ERROR,
        SUCCESS,
        WARNING,
        SYSTEM,
    }
}
