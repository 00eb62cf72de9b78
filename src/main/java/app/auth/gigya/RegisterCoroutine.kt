/*
 * Registers an account with an email and password as a suspend call. It resumes with the new
 * account or throws the error that the service recorded.
 */
package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A cancelled flow also ends here as CancelLoginException, because GigyaLoginResultCallback routes
 * cancellation to the error lambda.
 */
internal suspend fun Gigya<GigyaAccount>.registrationCoroutine(
    email: String,
    password: String,
    params: Map<String, Any>,
    gigyaManager: GigyaAccountService
) = suspendCancellableCoroutine<Any> { continuation ->
    // register API
    register(
        email, password, params,
        GigyaLoginResultCallback<GigyaAccount>(
            repository = gigyaManager,
            successCallback = {
                continuation.resume(it)
            },
            errorCallback = {
                continuation.resumeWith(Result.failure(it))
            })
    )
}
