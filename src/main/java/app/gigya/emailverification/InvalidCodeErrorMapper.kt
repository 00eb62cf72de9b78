/*
 * Maps a failure to a failed Completable. An account error with the invalid-code number becomes
 * VerifyEmailInvalidCodeException, and any other error passes through unchanged.
 */
package app.gigya.emailverification

import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.component.account.domain.exception.VerifyEmailInvalidCodeException

object InvalidCodeErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, Any> {
    override fun apply(error: Throwable): Any {
        // For example, an AccountException with errorCode 400006 yields
        // VerifyEmailInvalidCodeException, while errorCode 500 or a plain IOException is
        // re-emitted as is.
        if (error is AccountException && error.errorCode == INVALID_CODE_ERROR_CODE) {
            return io.reactivex.rxjava3.core.Completable.error(VerifyEmailInvalidCodeException)
        }
        return io.reactivex.rxjava3.core.Completable.error(error)
    }

    const val INVALID_CODE_ERROR_CODE = 400006
}
