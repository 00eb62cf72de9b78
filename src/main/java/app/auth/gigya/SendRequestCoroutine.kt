/*
 * Sends any Gigya REST call as a suspend function, returning the raw API response or throwing the
 * recorded, wrapped error.
 */
package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.adapter.RestAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The SDK receives the HTTP method as its integer code and the GigyaApiResponse class to build the
 * result, and the continuation resumes with that response object.
 */
internal suspend fun Gigya<GigyaAccount>.sendCoroutine(
    api: String,
    params: Map<String, Any>,
    method: RestAdapter.HttpMethod,
    gigyaManager: GigyaAccountService
) = suspendCancellableCoroutine<GigyaApiResponse> { continuation ->
    send(
        api,
        params,
        method.intValue(),
        GigyaApiResponse::class.java,
        GigyaResultCallback<GigyaApiResponse>(
            repository = gigyaManager,
            successCallback = {
                continuation.resume(it)
            }, errorCallback = {
                continuation.resumeWith(Result.failure(it))
            })
    )
}
