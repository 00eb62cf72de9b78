/*
 * Runs a provider login as a suspend call. Two ResponseHandler instances share one continuation,
 * trace the outcome and resume it only while it is still active.
 */
package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Both handlers carry the service so they can reach its event tracer.
 */
internal suspend fun Gigya<GigyaAccount>.socialLoginCoroutine(
    provider: String,
    params: Map<String, Any>,
    gigyaManager: GigyaAccountService
) = suspendCancellableCoroutine<Any> { continuation ->
    login(
        provider,
        params,
        GigyaLoginResultCallback<GigyaAccount>(
            repository = gigyaManager,
            successCallback = ResponseHandler(0, continuation, gigyaManager),
            errorCallback = ResponseHandler(1, continuation, gigyaManager)
        )
    )
}
