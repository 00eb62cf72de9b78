package com.obnomex.plugin.gigya.changeemail

import com.obnomex.component.account.domain.changeemail.EmailVerificationRepository
import app.gigya.emailverification.ChangeEmailCoroutine
import app.gigya.emailverification.InvalidCodeErrorMapper
import app.gigya3.GigyaResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import rxutils.handleErrors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxCompletable
import com.obnomex.plugin.gigya.manager.GigyaManager

/**
 * Wraps GigyaManager. The email field starts as null.
 */
class GigyaEmailVerificationRepository @Inject constructor(val gigyaManager: GigyaManager) :
    EmailVerificationRepository {

    var email: String? = null
        private set

    /** Asks Gigya to send a one-time code to the address. */
    suspend fun sendVerificationCode(email: String): GigyaResult = gigyaManager.sendOtpCode(email)

    /**
     * Keeps the token the send answered with, which the code check then sends back; a failed send
     * fails with its account exception.
     */
    fun checkResponse(response: GigyaResult): Single<Any> =
        Single.fromCallable { response.getPayloadOrThrow().also { email = it as String } }.handleErrors()

    /**
     * With no token waiting (no code sent), the check fails at once and nothing is sent. An invalid code
     * (account error 400006) fails with VerifyEmailInvalidCodeException.
     */
    override fun verifyCode(code: String): Completable {
        val email = email ?: return Completable.error(Exception())
        return rxCompletable(Dispatchers.IO) { ChangeEmailCoroutine(this@GigyaEmailVerificationRepository, email, code)(this) }
            .onErrorResumeNext { InvalidCodeErrorMapper.apply(it) as Completable }
    }
}
