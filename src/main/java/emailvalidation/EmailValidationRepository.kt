package emailvalidation

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint

/**
 * Tells at which entry points the user is asked to validate their e-mail address.
 */
interface EmailValidationRepository {
    fun getEmailValidationEntryPoints(): Set<EmailValidationEntryPoint>
}
