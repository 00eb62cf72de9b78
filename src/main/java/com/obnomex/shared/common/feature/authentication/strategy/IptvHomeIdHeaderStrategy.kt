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
import okhttp3.Request

class IptvHomeIdHeaderStrategy @Inject constructor(
    private val accountProvider: IptvAccountProvider,
    private val authenticationTokenFactory: AuthenticationTokenFactory,
    dispatcherProvider: DispatcherProvider,
) : AdHeadersStrategy {

    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private var callback: (() -> Unit)? = null

    /**
     * This subscription lasts as long as the account subject keeps emitting. Changes emitted
     * before setCallback reach no one and are not replayed later.
     */
    init {
        // Notify the callback whenever the account changes
        (accountProvider as SfrAccountProvider).accountSubject
            .doOnError(AccountErrorHandler)
            .subscribe {
                callback?.invoke()
            }

    }

    override fun addHeaders(request: Request, builder: Request.Builder): Boolean {
        val account = (accountProvider as SfrAccountProvider).account

        // With no account or no home id, no headers are added, not even the token, and false is
        // returned.
        return account?.homeId?.let {
            // The token is made only once a home id exists, so requests without one never create a
            // token.
            val authenticationToken = authenticationTokenFactory.createToken(request)

            builder.apply {
                addHeader("X-Auth-home-id", it)
                addHeader("X-Auth-Token", authenticationToken.token)
                addHeader("X-Auth-Token-Timestamp", authenticationToken.timestamp)
            }

            true
        } ?: false
    }

    /**
     * Replaces any earlier callback. Only the latest one is notified.
     */
    override fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }
}
