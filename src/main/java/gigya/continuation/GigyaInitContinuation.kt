/*
 * Sets up the Gigya SDK inside a suspend call. It binds the application, gets the account-typed
 * instance and initialises it with a key and domain read from app launch config. It then hands
 * that instance both to the caller and to the provider.
 */
package gigya.continuation

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.plugin.gigya.common.GigyaSdkProviderImpl
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GigyaInitContinuation(private val sdkProvider: GigyaSdkProviderImpl) {
    /**
     * An exception from any step, such as a missing required config value or a failed cast,
     * resumes the caller with that exception instead of a result.
     */
    suspend fun initGigya(): Gigya<GigyaAccount> =
        suspendCoroutine { continuation ->
            try {
                Gigya.setApplication(sdkProvider.application)
                val gigya = Gigya.getInstance(GigyaAccount::class.java)
                val apiKey = ConfigImpl.getRequiredValue(
                    (sdkProvider.config as ConfigImpl).getAppLaunchValues(),
                    "gigyaApiKey"
                )
                val apiDomain = ConfigImpl.getRequiredValue(
                    sdkProvider.config.getAppLaunchValues(),
                    "gigyaApiDomain"
                )
                gigya.init(apiKey, apiDomain)
                continuation.resume(gigya)
                // Because the block runs synchronously, this assignment completes before the
                // suspended caller continues with the result.
                sdkProvider.gigya = gigya
            } catch (exception: Exception) {
                continuation.resumeWithException(exception)
            }
        }
}
