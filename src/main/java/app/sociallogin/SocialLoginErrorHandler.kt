package app.sociallogin

import logging.errors.ErrorLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Accepts every Throwable without rethrowing it, so none propagates further.
 */
object SocialLoginErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Only the logger is touched; the error itself is not passed on.
        ErrorLogger
    }
}
