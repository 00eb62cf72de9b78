/*
 * Refreshes the account by asking the Gigya manager for account info and returning the payload as
 * an Account. Anything that getPayloadOrThrow throws propagates to the suspending caller.
 */
package com.obnomex.plugin.gigya.account

import account.Account
import account.AccountRepository
import com.obnomex.plugin.gigya.manager.GigyaManager
import app.auth.gigya.GigyaAccountService
import app.gigya3.GigyaApiResponseError
import javax.inject.Inject

class PelvoRiaAccountRepository @Inject constructor(
    private val gigyaManager: GigyaManager
) : AccountRepository {

    override suspend fun refreshAccount(): Account {
        val result = (gigyaManager as GigyaAccountService).fetchAccountInfo()
        return (result as GigyaApiResponseError).getPayloadOrThrow() as Account
    }
}
