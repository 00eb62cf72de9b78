package com.obnomex.component.account.domain.resetpassword

import io.reactivex.rxjava3.core.Completable

/**
 * Sends the reset password e-mail of an account.
 */
interface ResetPasswordRepository {
    fun resetPassword(email: String): Completable
}
