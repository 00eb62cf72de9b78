/*
 * A suspendable function object that hands only the verification code to the Gigya account
 * service's sendOtpCode and returns its result.
 */
package app.gigya.emailverification

import app.auth.gigya.GigyaAccountService
import com.obnomex.plugin.gigya.changeemail.GigyaEmailVerificationRepository
import kotlinx.coroutines.CoroutineScope

class VerifyEmailCodeCoroutine(
    private val gigyaEmailVerificationRepository: GigyaEmailVerificationRepository,
    private val verificationCode: String,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The cast throws ClassCastException if gigyaManager is not a GigyaAccountService.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (gigyaEmailVerificationRepository.gigyaManager as GigyaAccountService)
            .sendOtpCode(verificationCode)
}
