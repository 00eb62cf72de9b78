/*
 * An effect that carries the flash message text and its severity.
 */
package emailvalidation.presentation

import com.obnomex.component.flashmessage.FlashMessage

data class ShowMessage(
    val message: String,
    val severity: FlashMessage.Severity
) : EmailValidationEffect
