/*
 * Invoking the action sends a verification email to the given address through the repository's
 * Gigya manager and returns that call's result untyped.
 */
package app.gigya.resetpassword

import com.obnomex.plugin.gigya.resetpassword.GigyaResetPasswordRepository

class GigyaResetPasswordAction(
    val repository: GigyaResetPasswordRepository,
    val email: String,
) {
    suspend operator fun invoke(): Any = repository.gigyaManager.sendVerificationEmail(email)
}
