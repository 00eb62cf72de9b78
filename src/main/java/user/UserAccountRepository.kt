package user

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.obnomex.component.account.domain.user.data.model.UserAccountSubscriptionType

/**
 * Gives the user's account from the account server.
 */
interface UserAccountRepository {
    /**
     * Deletes the user's account held under this subscription type.
     */
    fun deleteAccount(subscriptionType: String): Completable

    /** The user's subscription type, which says whether the account can be deleted. */
    fun getSubscriptionType(): Single<UserAccountSubscriptionType>
}
