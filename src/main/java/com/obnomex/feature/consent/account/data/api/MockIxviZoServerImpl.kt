package com.obnomex.feature.consent.account.data.api

import com.obnomex.feature.consent.common.model.ConsentDetails
import app.consent4.AccountConsents
import consentserver.IxviZoServer
import us.s_2
import javax.inject.Inject

/**
 * Returns an empty consent set and completes updates at once, without calling a server or reading
 * the user.
 */
class MockIxviZoServerImpl @Inject constructor() : IxviZoServer {
    override fun fetchResults(userId: String): s_2<AccountConsents> {
        return s_2.e(AccountConsents())
    }

    override fun searchWithFilters(
        userId: String,
        consentFilters: List<ConsentDetails>
    ): us.a_2 {
        return Cs.m_2.a
    }
}
