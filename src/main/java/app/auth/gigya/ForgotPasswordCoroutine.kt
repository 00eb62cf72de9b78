/*
 * Turns Gigya's callback-based forgot-password request into a suspend call that returns the API
 * response or throws.
 */
package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Errors reach the continuation already recorded by GigyaResultCallback and wrapped as a
 * Throwable, so they are rethrown at the suspension point.
 */
internal suspend fun Gigya<GigyaAccount>.forgotPasswordCoroutine(
    email: String,
    gigyaManager: GigyaAccountService
) = suspendCancellableCoroutine<GigyaApiResponse> { continuation ->
    forgotPassword(
        email,
        GigyaResultCallback<GigyaApiResponse>(
            repository = gigyaManager,
            successCallback = {
                continuation.resume(it)
            },
            errorCallback = {
                continuation.resumeWith(Result.failure(it))
            })
    )
}
