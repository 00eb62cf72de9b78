/*
 * A suspendable function object that takes an email address and a code and passes both to the
 * Gigya account service's verifyOtp. The caller gets back whatever verifyOtp returns.
 */
package app.gigya.emailverification

import app.auth.gigya.GigyaAccountService
import com.obnomex.plugin.gigya.changeemail.GigyaEmailVerificationRepository
import kotlinx.coroutines.CoroutineScope

class ChangeEmailCoroutine(
    private val gigyaEmailVerificationRepository: GigyaEmailVerificationRepository,
    private val emailAddress: String,
    private val verificationCode: String,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The cast throws ClassCastException if the repository's gigyaManager is not a
     * GigyaAccountService.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (gigyaEmailVerificationRepository.gigyaManager as GigyaAccountService)
            .verifyOtp(emailAddress, verificationCode)
}
