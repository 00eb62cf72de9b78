package gigya.continuation

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount

/**
 * Gives the account SDK instance, set up on first use.
 */
interface GigyaSdkProvider {
    suspend fun getSdk(): Gigya<GigyaAccount>
}
