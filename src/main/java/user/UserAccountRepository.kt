package user

import io.reactivex.rxjava3.core.Completable

/**
 * Gives the user's account from the account server.
 */
interface UserAccountRepository {
    /**
     * Deletes the user's account held under this subscription type.
     */
    fun deleteAccount(subscriptionType: String): Completable
}
