/*
 * Adds the IPTV home ID and an authentication token when the current account has a home ID. From
 * construction, it reacts to account changes by running IptvHomeIdHeaderCoroutine with this
 * strategy. setCallback stores the TokenAction in a field that code in the same module, such as
 * that coroutine, can read.
 */
package com.obnomex.shared.common.feature.authentication.strategy

import app.errors.ErrorConsumer as AccountErrorHandler
import com.obnomex.component.account.domain.pairing.AuthenticationTokenFactory
import com.obnomex.plugin.sfr.feature.authentication.SfrAccountProvider
import com.obnomex.utils.coroutines.DispatcherProvider
import headers.AdHeadersStrategy
import iptv.IptvAccountProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.iptv.headers.IptvHomeIdHeaderCoroutine
import okhttp3.Request
import tokens.TokenAction

class IptvHomeIdHeaderStrategy @Inject constructor(
    private val accountProvider: IptvAccountProvider,
    private val authenticationTokenFactory: AuthenticationTokenFactory,
    dispatcherProvider: DispatcherProvider,
) : AdHeadersStrategy {

    /**
     * This scope outlives individual requests. Each account emission launches a separate coroutine
     * in it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Stays null until setCallback is called.
     */
    internal var callback: TokenAction? = null

    /**
     * Account stream errors go to AccountErrorHandler. Several quick account changes launch
     * several coroutines that can run at the same time.
     */
    init {
        // Notify the callback whenever the account changes
        (accountProvider as SfrAccountProvider).accountSubject
            .doOnError(AccountErrorHandler)
            .subscribe {
                // The callback suspends until the old token is dropped (IptvHomeIdHeaderCoroutine).
                coroutineScope.launch { IptvHomeIdHeaderCoroutine(this@IptvHomeIdHeaderStrategy).run() }
            }

    }

    override fun addHeaders(request: Request, builder: Request.Builder): Boolean {
        // The account is read at request time, so the headers reflect the latest account, not the
        // one seen in init.
        val account = (accountProvider as SfrAccountProvider).account

        // Returns false without touching the builder when there is no account or its homeId is
        // null.
        return account?.homeId?.let {
            // The token is created only when a home ID exists.
            val authenticationToken = authenticationTokenFactory.createToken(request)

            builder.apply {
                addHeader("X-Auth-home-id", it)
                addHeader("X-Auth-Token", authenticationToken.token)
                addHeader("X-Auth-Token-Timestamp", authenticationToken.timestamp)
            }

            true
        } ?: false
    }

    override fun setCallback(callback: TokenAction) {
        this.callback = callback
    }
}
