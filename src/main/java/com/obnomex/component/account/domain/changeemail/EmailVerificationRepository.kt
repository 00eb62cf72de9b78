package com.obnomex.component.account.domain.changeemail

import io.reactivex.rxjava3.core.Completable

/**
 * Sends and checks the code that verifies a new e-mail address.
 */
interface EmailVerificationRepository {
    /**
     * Checks this code against the address waiting for verification.
     */
    fun verifyCode(code: String): Completable
}
