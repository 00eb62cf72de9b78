/*
 * Reads the current account state and, only for Connected or InitiallyConnected, runs the
 * strategy's refresh use case and then returns the current account; every other state returns null
 * without refreshing.
 */
package account.refresh

import account.AccountState
import com.obnomex.component.account.data.AccountIdHeadersStrategy
import app.auth.gigya.GigyaAccountService

internal class RefreshAccountInfoIfNecessary(
    private val strategy: AccountIdHeadersStrategy,
) {
    suspend fun refresh(): Any? {
        val accountSupplier = strategy.accountSupplier as GigyaAccountService
        val accountState = accountSupplier.scope.value

        when (accountState) {
            is AccountState.Connected,
            is AccountState.InitiallyConnected,
            -> {
                strategy.refreshAccountInfoIfNecessaryUseCase.refreshIfNecessary()
                // The account is read only after refreshIfNecessary has finished suspending, so it
                // is fetched after any refresh that ran.
                return accountSupplier.getCurrentAccount()
            }

            else -> return null
        }
    }
}
