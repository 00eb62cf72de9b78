package gigya.continuation

import com.gigya.android.sdk.Gigya

/**
 * Gives the account SDK instance, set up on first use.
 */
interface GigyaSdkProvider {
    suspend fun getSdk(): Gigya<*>
}
