package com.obnomex.component.flashmessage

/**
 * A short message shown to the user in a snackbar.
 *
 * @property text The text to show.
 * @property severity How the message is styled.
 */
data class FlashMessage(
    val text: String,
    val severity: Severity
) {
    enum class Severity {
        ERROR,
        SUCCESS,
        WARNING,
        SYSTEM,
    }
}
