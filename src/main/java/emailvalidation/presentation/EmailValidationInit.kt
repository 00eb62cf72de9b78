/*
 * An email validation event whose only content is the entry point value.
 */
package emailvalidation.presentation

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint

data class Init(
    val entryPoint: EmailValidationEntryPoint
) : EmailValidationEvent
