package account

/**
 * Gives the account that is signed in now, or null.
 */
interface AccountSupplier {
    val currentAccount: Account?
}
