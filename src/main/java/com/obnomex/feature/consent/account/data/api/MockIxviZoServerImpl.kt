/*
 * Answers IxviZoServer calls without any network or stored state, ignoring the user id and
 * consents it is given.
 */
package com.obnomex.feature.consent.account.data.api

import com.obnomex.feature.consent.common.model.ConsentDetails
import app.consent4.AccountConsents
import consentserver.IxviZoServer
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class MockIxviZoServerImpl @Inject constructor() : IxviZoServer {
    override fun fetchConsents(userId: String): Single<AccountConsents> {
        return Single.just(AccountConsents())
    }

    override fun updateConsents(
        userId: String,
        consents: List<ConsentDetails>
    ): io.reactivex.rxjava3.core.Completable {
        // Completes at once, so the caller's update succeeds without anything being sent.
        return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
