package account2

import account.Account

/**
 * Uninitialized and Disconnected may have no account; Connected and Updated always have one.
 */
sealed class AccountState {
    abstract val account: Account?

    data class Uninitialized(override val account: Account? = null) : AccountState()

    // User is connected
    data class Connected(override val account: Account) : AccountState()

    // Account has been updated
    data class Updated(val previousAccount: Account, override val account: Account) : AccountState()

    // User is disconnected
    data class Disconnected(override val account: Account?) : AccountState()
}
