package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Token login. One ResponseHandler per outcome logs the result to the event tracer and resumes
 * only while the coroutine is active.
 */
private suspend fun login(
    gigya: Gigya<GigyaAccount>,
    loginToken: String,
    params: Map<String, Any>,
    repository: GigyaAccountService
) = suspendCancellableCoroutine<Any> { continuation ->
    gigya.login(
        loginToken,
        params,
        GigyaLoginResultCallback<GigyaAccount>(
            repository = repository,
            successCallback = ResponseHandler(0, continuation, repository),
            errorCallback = ResponseHandler(1, continuation, repository)
        )
    )
}
