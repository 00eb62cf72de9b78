/*
 * Adapts a generic Gigya callback into success and error lambdas. Each error is recorded on the
 * service first and then wrapped in GigyaExceptionImpl before it reaches the error lambda.
 */
package app.auth.gigya

import com.obnomex.plugin.gigya.exception.GigyaExceptionImpl
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError

internal class GigyaResultCallback<T : Any>(
    private val repository: GigyaAccountService,
    private val successCallback: (T) -> Unit,
    private val errorCallback: (Throwable) -> Unit
) : GigyaCallback<T>() {
    override fun onSuccess(res: T) {
        successCallback(res)
    }

    override fun onError(error: GigyaError) {
        repository.recordServerError(error)
        val exception = GigyaExceptionImpl(error)
        errorCallback(exception)
    }
}
