package app.sociallogin

import logging.errors.ErrorLogger
import xs.e_2

/**
 * Accepts every Throwable without rethrowing it, so none propagates further.
 */
object SocialLoginErrorHandler : e_2<Throwable> {
    override fun accept(error: Throwable) {
        // Only the logger is touched; the error itself is not passed on.
        ErrorLogger
    }
}
