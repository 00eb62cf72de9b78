/*
 * Passes the stored verification code to the repository's gigyaManager resend call and returns its
 * result.
 */
package zalrivel

import com.obnomex.plugin.gigya.register.ZalriVelVerificationCodeRepository

internal class VerificationCodeAction(
    private val repository: ZalriVelVerificationCodeRepository,
    private val verificationCode: String,
) {
    suspend operator fun invoke() = repository.gigyaManager.resendVerificationCode(verificationCode)
}
