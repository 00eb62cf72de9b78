/*
 * Builds the reset-password form from an email argument through ResetPasswordFormFactory inside an
 * s_2 block; unlike the link-account and registration repositories, the result is not passed to i
 * with an effect.
 */
package com.obnomex.feature.authentication.data.resetpassword

import Wr.s_2
import formrepository.FormRepository
import com.obnomex.feature.authentication.data.resetpassword.ResetPasswordFormFactory
import javax.inject.Inject

class ResetPasswordFormRepository @Inject constructor(
    private val resetPasswordFormRepository: ResetPasswordFormFactory
) : FormRepository {
    override fun form(param: Any) = s_2 {
        resetPasswordFormRepository.makeResetPasswordForm(
            email = param as String?
        )
    }

    companion object
}
