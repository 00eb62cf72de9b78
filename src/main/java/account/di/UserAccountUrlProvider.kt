package account.di

/**
 * Base URL of the users API that UserAccountServer builds its AccountService on.
 */
interface UserAccountUrlProvider {
    fun provide(): String
}
