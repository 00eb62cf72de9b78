/*
 * Adds three signed account headers to outgoing OkHttp requests when the current account has a
 * uid, a signature timestamp and a signature. Before it reads the account, the refresh use case
 * runs to completion, blocking the calling thread. A background coroutine on the IO dispatcher
 * collects the supplier's state flow and calls the registered TokenAction's awaitToken on each
 * emitted state, so setCallback is what links account state changes to token handling.
 */
package com.obnomex.component.account.data

import account.AccountSupplier
import accountdomain.RefreshUseCase
import com.obnomex.plugin.gigya.manager.GigyaManager
import com.obnomex.plugin.gigya.account.AccountImpl
import com.obnomex.utils.coroutines.DispatcherProvider
import headers.AdHeadersStrategy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import tokens.TokenAction

class AccountIdHeadersStrategy @Inject constructor(
    val accountSupplier: AccountSupplier,
    val refreshAccountInfoIfNecessaryUseCase: RefreshUseCase,
    dispatcherProvider: DispatcherProvider,
) : AdHeadersStrategy {

    /**
     * Read again on every state emission, so a callback set after construction still receives
     * later states; until setCallback is called, emissions do nothing.
     */
    private var internalCallback: TokenAction? = null

    init {
        // The supplier must actually be a GigyaManager, or this cast throws inside the launched
        // coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            (accountSupplier as GigyaManager)
                .stateFlow
                .onEach {
                    internalCallback?.awaitToken()
                }
                .collect()
        }
    }

    override fun addHeaders(request: Request, requestBuilder: Request.Builder): Boolean {
        // The refresh finishes before currentAccount is read, so the headers use the refreshed
        // account data.
        val account = runBlocking {
            refreshAccountInfoIfNecessaryUseCase.refreshIfNecessary()
            accountSupplier.currentAccount as AccountImpl?
        }

        val uid = account?.uid
        val signatureTimestamp = account?.signatureTimestamp
        val uidSignature = account?.uidSignature

        // All three values are needed; an account missing any one of them adds no headers and
        // returns false.
        if (uid != null && signatureTimestamp != null && uidSignature != null) {
            requestBuilder.addHeader("X-Auth-gigya-uid", uid)
            requestBuilder.addHeader("X-Auth-gigya-signature-Timestamp", signatureTimestamp)
            requestBuilder.addHeader("X-Auth-gigya-signature", uidSignature)

            return true
        }

        return false
    }

    override fun setCallback(callback: TokenAction) {
        internalCallback = callback
    }

    companion object
}
