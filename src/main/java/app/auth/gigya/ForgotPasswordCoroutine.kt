package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the forgot-password call answers. Success returns the raw GigyaApiResponse, and a
 * server error is recorded, then thrown to the caller.
 */
private suspend fun forgotPassword(
    gigya: Gigya<GigyaAccount>,
    email: String,
    repository: GigyaAccountService
) = suspendCancellableCoroutine<Any> { continuation ->
    gigya.forgotPassword(
        email,
        GigyaResultCallback<GigyaApiResponse>(
            repository = repository,
            successCallback = {
                continuation.resume(it)
            },
            errorCallback = {
                continuation.resumeWith(Result.failure(it))
            })
    )
}
