/*
 * Refreshes the service's session state from the Gigya instance, passing no account.
 */
package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount

internal suspend fun fetchAccount(repository: GigyaAccountService,
                                  gigya: Gigya<GigyaAccount>){


    repository.updateSessionState(gigya, null)
}
