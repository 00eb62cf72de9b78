package app.sociallogin

import io.reactivex.rxjava3.functions.Consumer

/**
 * Accepts every Throwable without rethrowing it, so none propagates further.
 */
object SocialLoginErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The error is dropped: nothing is logged or passed on.
    }
}
