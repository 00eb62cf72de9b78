/*
 * Mirrors the account service's state into this user store: from construction on, every account
 * state the flow emits is passed to updateUser, mapped to an account model or null.
 */
package com.obnomex.plugin.gigya.manager

import app.user.state.UserSessionState
import app.user.state.UserStateHolder
import app.auth.gigya.GigyaAccountService
import account.AccountSupplier
import account2.AccountState
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GigyaUserStore @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    accountSupplier: AccountSupplier,
    accountMapper: AccountMapper,
) : UserStateHolder(), UserSessionState {
    init {
        // The collection runs on Dispatchers.Default, and the cast throws if the supplier is not a
        // GigyaAccountService. A Disconnected state or a state without an account gives
        // updateUser(null), and any other state gives the accountMapper result.
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        (accountSupplier as GigyaAccountService)
            .stateFlow
            .onEach { accountState -> updateUser(accountState.takeUnless { it is AccountState.Disconnected }?.account?.let(accountMapper::toAccountModel)) }
            .launchIn(coroutineScope)
    }
}
