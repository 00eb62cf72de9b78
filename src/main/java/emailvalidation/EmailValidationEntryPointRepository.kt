package emailvalidation

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint

/**
 * Tells where the email validation flow can start.
 */
interface EmailValidationEntryPointRepository {
    fun getEmailValidationEntryPoints(): Set<EmailValidationEntryPoint>
}
