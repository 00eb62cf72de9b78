/*
 * Reacts to account state changes: Connected and Disconnected wait on the strategy's callback for
 * a token, while both initial states are skipped, and a null callback makes the call a no-op.
 */
package account.refresh

import account.AccountState
import com.obnomex.component.account.data.AccountIdHeadersStrategy

internal class StateChangeRefresher(
    private val strategy: AccountIdHeadersStrategy,
) {
    suspend fun refresh(value: AccountState) {
        when (value) {
            is AccountState.Connected,
            is AccountState.Disconnected,
            -> {
                strategy.callback?.awaitToken()
            }

            is AccountState.InitiallyConnected,
            is AccountState.InitiallyDisconnected,
            -> Unit // ignore
        }
    }
}
