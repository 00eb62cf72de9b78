package account

/**
 * The account state held by the Gigya account service. Each state carries the account it
 * leaves current; Conflict holds both entries and makes the new one current.
 */
sealed class AccountState {
    abstract val account: Account?

    // No account fetched yet
    data class Idle(override val account: Account?) : AccountState()

    // Session cleared; keeps the previous account
    data class LoggedIn(override val account: Account?) : AccountState()

    // Account fetched and stored
    data class Updated(override val account: Account) : AccountState()

    // Same user, changed fields
    data class Conflict(val oldEntry: Account, val newEntry: Account) : AccountState() {
        override val account: Account get() = newEntry
    }
}
