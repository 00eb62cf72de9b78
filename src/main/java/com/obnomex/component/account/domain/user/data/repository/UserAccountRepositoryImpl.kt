/*
 * Implements UserAccountRepository by passing each call straight to UserAccountServer. Deleting
 * the account and reading the subscription type both go to the same server object, and this class
 * adds no logic of its own.
 */
package com.obnomex.component.account.domain.user.data.repository

import com.obnomex.component.account.domain.user.data.api.UserAccountServer
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import user.UserAccountRepository

internal class UserAccountRepositoryImpl @Inject constructor(
    private val server: UserAccountServer
) : UserAccountRepository {

    override fun deleteAccount(subscriptionType: String): Completable = server.deleteAccount(subscriptionType)

    override fun getSubscriptionType() = server.getSubscriptionType()
}
