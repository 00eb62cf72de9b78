package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Registers an email and password with extra parameters. It uses the login callback, so a user
 * cancel fails the call with CancelLoginException.
 */
private suspend fun register(
    gigya: Gigya<GigyaAccount>,
    email: String,
    pass: String,
    regParams: Map<String, Any>,
    repository: GigyaAccountService
) = suspendCancellableCoroutine<Any> { continuation ->
    // register API
    gigya.register(
        email, pass, regParams,
        GigyaLoginResultCallback<GigyaAccount>(
            repository = repository,
            successCallback = {
                continuation.resume(it)
            },
            errorCallback = {
                continuation.resumeWith(Result.failure(it))
            })
    )
}
