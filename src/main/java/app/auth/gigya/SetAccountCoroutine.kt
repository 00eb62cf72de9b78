package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until Gigya answers setAccount. Success resumes with the returned account, and failure
 * resumes by throwing the exception built in GigyaResultCallback.
 */
private suspend fun setAccount(
    gigya: Gigya<GigyaAccount>,
    accountData: Map<String, Any?>,
    repository: GigyaAccountService
) = suspendCancellableCoroutine<Any> { continuation ->
    gigya.setAccount(
        accountData,
        GigyaResultCallback<GigyaAccount>(
            repository = repository,
            successCallback = {
                continuation.resume(it)
            },
            errorCallback = {
                continuation.resumeWith(Result.failure(it))
            })
    )
}
