package com.obnomex.component.account.domain.register

/**
 * Sends again the code that verifies the e-mail address of a new account.
 */
interface RegisterVerificationCodeRepository {
    suspend fun sendVerificationCode(email: String)
}
