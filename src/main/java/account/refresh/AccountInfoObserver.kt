/*
 * Collects the account supplier's state flow and passes each state to a StateChangeRefresher, with
 * collectLatest cancelling any unfinished refresh once a newer state arrives.
 */
package account.refresh

import com.obnomex.component.account.data.AccountIdHeadersStrategy
import app.auth.gigya.GigyaAccountService
import kotlinx.coroutines.flow.collectLatest

internal class AccountInfoObserver(
    private val strategy: AccountIdHeadersStrategy,
) {
    suspend fun observe() {
        // The cast needs the supplier to be a GigyaAccountService; any other supplier throws
        // ClassCastException before collection starts.
        val scope = (strategy.accountSupplier as GigyaAccountService).scope

        scope.collectLatest(StateChangeRefresher(strategy)::refresh)
    }
}
