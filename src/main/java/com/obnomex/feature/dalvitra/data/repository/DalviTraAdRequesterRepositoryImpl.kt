/*
 * Fetches a VMAP document over HTTP and answers ad-break queries from it, keeping the last parsed
 * document keyed by its macro-resolved URL. Both public queries go through fetchAdResponse, so
 * URLs whose macros resolve to the same string share one fetch. fetchMatchingItems keeps the
 * breaks at one offset and maps them, following wrapper URLs through the data source.
 * fetchMatchingIds only lists the offsets.
 */
package com.obnomex.feature.dalvitra.data.repository

import ad.flow.mapAdBreaks
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequesterRepository as AdRequesterRepository
import com.obnomex.feature.dalvitra.data.datasource.DalviTraDataSource
import com.obnomex.feature.dalvitra.data.datasource.RemoteDalviTraDataSource
import com.obnomex.feature.dalvitra.domain.macro.MacroReplacer
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import javax.inject.Inject
import okhttp3.Request
import ad.dto.VmapDoc

class DalviTraAdRequesterRepositoryImpl @Inject constructor(
    private val dalviTraDataSource: DalviTraDataSource,
    private val macroReplacer: MacroReplacer
) : AdRequesterRepository {

    /**
     * Holds a single entry: the resolved URL and the document it produced. After a failed fetch
     * that document is VmapDoc.EMPTY, so the failure is reused until the resolved URL changes.
     */
    private var cachedResponse: Pair<String, VmapDoc>? = null

    /**
     * Fetches and parses the ad response for [url] once its macros are replaced.
     * The last response is kept and reused while the resolved URL stays the same.
     */
    private suspend fun fetchAdResponse(url: String): VmapDoc {
        // The cache is compared after macro replacement, so two raw URLs that resolve to the same
        // string hit the same entry.
        val replacedUrl = macroReplacer.replaceMacros(url)
        if (cachedResponse?.first == replacedUrl) {
            return cachedResponse!!.second
        }
        // No cache, reset cached response
        cachedResponse = null

        // Throws ClassCastException, outside the try, unless the injected data source is a
        // RemoteDalviTraDataSource.
        val dataSource = dalviTraDataSource as RemoteDalviTraDataSource
        val request = OkHttp3Instrumentation.build(Request.Builder().url(replacedUrl))
        // A missing body, a non-success status, a network error and a parse error all land in the
        // catch, which returns VmapDoc.EMPTY instead of throwing.
        val adVast = try {
            FirebasePerfOkHttpClient.execute(
                OkHttp3Instrumentation.newCall(dataSource.okhttpClient, request)
            ).use { response ->
                val body = response.body ?: throw IllegalStateException("Response body was null")
                if (!response.isSuccessful) {
                    throw IOException("Unexpected code $response")
                }
                RemoteDalviTraDataSource.parseVmap(body.source())
            }
        } catch (e: Exception) {
            VmapDoc.EMPTY
        }

        cachedResponse = Pair(replacedUrl, adVast)

        return adVast
    }

    /**
     * Keeps only breaks whose offset, resolved against playheadEnd, equals matchingOffset exactly.
     * For example, with matchingOffset 30000, breaks resolving to 0 and 30000 leave only the
     * second. A break whose offset resolves to null never matches.
     */
    override suspend fun fetchMatchingItems(
        matchingOffset: Long,
        vastUrl: String,
        playheadEnd: Long?
    ): List<Any> = fetchAdResponse(vastUrl)
        .adBreaks
        .filter { adBreak ->
            val adOffset = adBreak.timeOffset.toMillis(playheadEnd)
            matchingOffset == adOffset
        }
        .let { adBreaks -> mapAdBreaks(adBreaks) { wrapperUrl, _ ->
            (dalviTraDataSource as RemoteDalviTraDataSource).fetchVast(wrapperUrl, emptyList())
        } }

    /**
     * Returns the resolved offset of each break in document order, with duplicates kept. Breaks
     * for which toMillis gives null are dropped.
     */
    override suspend fun fetchMatchingIds(
        vastUrl: String,
        playheadEnd: Long?
    ): List<Long> = fetchAdResponse(vastUrl)
        .adBreaks
        .mapNotNull {
            it.timeOffset.toMillis(playheadEnd)
        }
}
