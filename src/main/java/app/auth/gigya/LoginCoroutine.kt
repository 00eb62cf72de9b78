/*
 * Logs in with an ID and password as a suspend call. It resumes with the account on success and
 * throws on a wrapped error or a cancellation.
 */
package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun loginCoroutine(
    username: String,
    password: String,
    regToken: String?,
    gigya: Gigya<GigyaAccount>,
    gigyaManager: GigyaAccountService
) = suspendCancellableCoroutine<Any> { continuation ->
    val parameters = mapOf(
        "loginID" to username,
        "password" to password,
        "include" to "profile,data"
    ) + if (regToken != null) {
        // A registration token switches the login to link mode, so the request carries five
        // parameters instead of the base three.
        mapOf(
            "regToken" to regToken,
            "loginMode" to "link"
        )
    } else {
        mapOf()
    }
    // GigyaLoginResultCallback records the error on the service and wraps it before this
    // continuation fails.
    gigya.login(
        parameters,
        GigyaLoginResultCallback<GigyaAccount>(
            repository = gigyaManager,
            successCallback = {
                continuation.resume(it)
            },
            errorCallback = {
                continuation.resumeWith(Result.failure(it))
            }
        )
    )
}
