package com.obnomex.plugin.gigya.changeemail

import com.obnomex.component.account.domain.changeemail.EmailVerificationRepository
import app.gigya.emailverification.ChangeEmailCoroutine
import app.gigya.emailverification.InvalidCodeErrorMapper
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxCompletable
import com.obnomex.plugin.gigya.manager.GigyaManager

/**
 * Wraps GigyaManager. The email field starts as null.
 */
class GigyaEmailVerificationRepository @Inject constructor(val gigyaManager: GigyaManager) :
    EmailVerificationRepository {

    private var email: String? = null

    /**
     * With no address waiting, the check fails at once and nothing is sent. An invalid code
     * (account error 400006) fails with VerifyEmailInvalidCodeException.
     */
    override fun verifyCode(code: String): Completable {
        val email = email ?: return Completable.error(Exception())
        return rxCompletable(Dispatchers.IO) { ChangeEmailCoroutine(this@GigyaEmailVerificationRepository, email, code)(this) }
            .onErrorResumeNext { InvalidCodeErrorMapper.apply(it) as Completable }
    }
}
