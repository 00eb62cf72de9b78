/*
 * Asks the Gigya manager to resend a registration verification code to an e-mail, checks the
 * outcome with throwIfError and returns nothing.
 */
package com.obnomex.plugin.gigya.register

import javax.inject.Inject
import com.obnomex.plugin.gigya.manager.GigyaManager
import com.obnomex.component.account.domain.register.RegisterVerificationCodeRepository

class ZalriVelVerificationCodeRepository @Inject constructor(
    val gigyaManager: GigyaManager
) : RegisterVerificationCodeRepository {

    override suspend fun sendVerificationCode(email: String) {
        gigyaManager.resendVerificationCode(email = email).throwIfError()
    }
}
