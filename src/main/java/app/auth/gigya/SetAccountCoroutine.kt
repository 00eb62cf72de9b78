/*
 * Saves account fields through Gigya's setAccount as a suspend call; the params map may hold null
 * values.
 */
package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Resumes with the updated account on success. An error is recorded on the service and thrown at
 * the suspension point.
 */
internal suspend fun Gigya<GigyaAccount>.setAccountCoroutine(
    params: Map<String, Any?>,
    gigyaManager: GigyaAccountService
) = suspendCancellableCoroutine<Any> { continuation ->
    setAccount(
        params,
        GigyaResultCallback<GigyaAccount>(
            repository = gigyaManager,
            successCallback = {
                continuation.resume(it)
            },
            errorCallback = {
                continuation.resumeWith(Result.failure(it))
            })
    )
}
