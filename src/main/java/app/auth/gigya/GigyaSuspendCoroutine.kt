/*
 * Pushes the given account into the service's session state for this Gigya instance.
 */
package app.auth.gigya

import account.Account
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount

private suspend fun updateAccount(
    repository: GigyaAccountService,
    gigya: Gigya<GigyaAccount>,
    account: Account
) = repository.updateSessionState(gigya, account)
