package com.obnomex.component.ad.header

import kotlinx.coroutines.Dispatchers
import app.elmero.externalAdIdFetchJob
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request
import headers.AdHeadersStrategy
import tokens.TokenAction

class ExternalAdIdHeadersStrategy @Inject constructor(dispatcherProvider: DispatcherProvider) : AdHeadersStrategy {
    // The scope runs on a fixed dispatcher; dispatcherProvider is not used for it.
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * While null, addHeaders adds nothing and returns false.
     */
    private var externalAdId: ExternalAdId? = null
    internal var adContext: TokenAction? = null

    /**
     * The partner's ad id, sent with the SFR origin; null removes both headers. The ad context is
     * called back only when the id changed.
     */
    var adId: String?
        get() = externalAdId?.value
        set(value) {
            val adId = value?.let { ExternalAdId(it, AD_ID_ORIGIN) }
            if (adId != externalAdId) {
                externalAdId = adId
                scope.launch { externalAdIdFetchJob() }
            }
        }

    /**
     * Adds both headers only when an id is held and reports true; otherwise the builder is left
     * untouched and false is returned.
     */
    override fun addHeaders(adRequest: Request, originRequestBuilder: Request.Builder): Boolean = externalAdId?.let { externalAdId ->
        originRequestBuilder.addHeader(NAME_HEADER_AD_ID, externalAdId.value)
        originRequestBuilder.addHeader(NAME_HEADER_AD_ID_ORIGIN, externalAdId.origin)
        true
    } ?: false

    override fun setCallback(adContext: TokenAction) {
        this.adContext = adContext
        // The new context is stored either way, but a fetch is launched only when an id is already
        // set.
        if (externalAdId != null) {
            scope.launch { externalAdIdFetchJob() }
        }
    }

    private data class ExternalAdId(val value: String, val origin: String)

    companion object {
        private const val NAME_HEADER_AD_ID = "x-external-ad-id"
        private const val NAME_HEADER_AD_ID_ORIGIN = "x-external-ad-id-origin"
        private const val AD_ID_ORIGIN = "SFRadsId"
    }
}
