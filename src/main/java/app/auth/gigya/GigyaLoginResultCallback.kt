/*
 * Adapts Gigya's login callback into two lambdas. Success passes the account through, an error is
 * recorded on the service and wrapped before being passed on, and a user cancellation becomes
 * CancelLoginException.
 */
package app.auth.gigya

import com.obnomex.component.account.domain.exception.CancelLoginException
import com.obnomex.plugin.gigya.exception.GigyaExceptionImpl
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError

internal class GigyaLoginResultCallback<T : Any>(
    private val repository: GigyaAccountService,
    private val successCallback: (T) -> Unit,
    private val errorCallback: (Throwable) -> Unit
) : GigyaLoginCallback<T>() {
    override fun onSuccess(account: T) {
        successCallback(account)
    }

    override fun onError(error: GigyaError) {
        repository.recordServerError(error)
        val exception = GigyaExceptionImpl(error)
        errorCallback(exception)
    }

    override fun onOperationCanceled() {
        super.onOperationCanceled()
        // Cancellation is sent to the error lambda, so a suspended caller waiting on it resumes
        // with a failure instead of never resuming.
        errorCallback(CancelLoginException)
    }
}
