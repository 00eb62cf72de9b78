/*
 * Supplies authentication headers for requests. Every call adds a newly created token and its
 * timestamp, plus a user id from a forcing header or, failing that, from the paired user store. A
 * coroutine started at construction on the main dispatcher asks the TokenAction bound by
 * setCallback to await a token whenever the store's state emits.
 */
package com.obnomex.feature.pairing.data.tv.header

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obnomex.component.account.domain.pairing.AuthenticationTokenFactory
import com.obnomex.feature.pairing.domain.tv.store.PairedUserStore
import com.obnomex.utils.coroutines.DispatcherProvider
import headers.AdHeadersStrategy
import okhttp3.Request
import javax.inject.Inject
import tokens.TokenAction

class PairedUserIdHeadersStrategy @Inject constructor(
    val pairedUserStore: PairedUserStore,
    private val authenticationTokenFactory: AuthenticationTokenFactory,
    dispatcherProvider: DispatcherProvider,
) : AdHeadersStrategy {

    internal var callback: TokenAction? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    init {
        // Each state emission tells the bound callback to refresh headers. Emissions before
        // setCallback are dropped.
        coroutineScope.launch {
            pairedUserStore.state.collect {
                callback?.awaitToken()
            }
        }
    }

    override fun setCallback(callback: TokenAction) {
        this.callback = callback
    }

    @Suppress("NestedBlockDepth")
    override fun addHeaders(
        request: okhttp3.Request,
        builder: Request.Builder,
    ): Boolean {
        // The token is built from the original request, before any header is removed from the
        // builder.
        val token = authenticationTokenFactory.createToken(request)
        // a forced uid wins over the paired user and is not sent on as is
        val uid = request.header(HEADER_FORCE_UID)?.also {
            builder.removeHeader(HEADER_FORCE_UID)
        } ?: pairedUserStore.getUser()?.id

        // With no forced uid and no paired user, the uid header is left out, but the token headers
        // are still added.
        uid?.let {
            builder.addHeader(HEADER_GIGYA_UID, uid)
        }

        builder.addHeader(HEADER_AUTHENTICATION_TOKEN, token.token)
        builder.addHeader(HEADER_AUTHENTICATION_TOKEN_TIMESTAMP, token.timestamp)

        // This is always true, unlike the box strategy, whose result depends on a stored box.
        return true
    }

    companion object {
        private const val HEADER_FORCE_UID = "X-Auth-force-uid"
        private const val HEADER_GIGYA_UID = "X-Auth-gigya-uid"
        private const val HEADER_AUTHENTICATION_TOKEN = "X-Auth-Token"
        private const val HEADER_AUTHENTICATION_TOKEN_TIMESTAMP = "X-Auth-Token-Timestamp"
    }
}
