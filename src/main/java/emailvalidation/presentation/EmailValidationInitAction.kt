package emailvalidation.presentation

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import emailvalidation.EmailValidationAction

/**
 * Starts the screen: keeps the entry point it was opened from, then sends the code.
 */
data class EmailValidationInit(
    val entryPoint: EmailValidationEntryPoint,
) : EmailValidationAction
