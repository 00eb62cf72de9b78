/*
 * Serves VAST documents whose version attribute is taken from the request path, then calls
 * RemoteDalviTraDataSource.fetchVast against them and checks both the parsed inline ad and the
 * requests the server saw. Every request lands in one shared queue, so the test clears it between
 * the supported and the unsupported fetch and reads the later requests in arrival order.
 */
package com.obnomex.feature.dalvitra

import ad.dto.InlineAd
import com.obnomex.feature.dalvitra.data.datasource.RemoteDalviTraDataSource
import com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClientProvider
import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServedScope
import testing.baseUrl

/**
 * An ad break's VAST response fetched and read by RemoteDalviTraDataSource, with the ad client and tracker the
 * DalviTra module gives it (the test joins them as that module does).
 */
@RunWith(RobolectricTestRunner::class)
class VastFetchTest {

    /**
     * Holds every request URI, including the error hit the tracker sends; a blocking queue, so
     * polls wait for requests made off the test thread.
     */
    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope { exchange ->
        received.add(exchange.requestURI.toString())
        // For "/vast/4.0" this gives "4.0", so one handler serves both the supported and the
        // unsupported version.
        val version = exchange.requestURI.path.removePrefix("/vast/")
        // The Error URL keeps the [ERRORCODE] macro, which the test expects replaced by 102 for an
        // unsupported version; impression and error URLs point back at this server, so their hits
        // are recorded too.
        val body = """<?xml version="1.0" encoding="UTF-8"?><VAST version="$version"><Ad id="1" sequence="1"><InLine>
            <AdTitle>Spot</AdTitle><Impression><![CDATA[${exchange.localBase}impression]]></Impression></InLine></Ad>
            <Error><![CDATA[${exchange.localBase}error?code=[ERRORCODE]]]></Error></VAST>""".toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val server get() = services.server
    private val scope get() = services.scope
    /**
     * One client serves both the data source and its tracker, so the error report goes out through
     * the same client as the fetch.
     */
    private val dataSource = scope.getInstance(DalviTraOkHttpClientProvider::class.java).get()
        .let { client -> RemoteDalviTraDataSource(client, DalviTraTracker(client)) }

    /**
     * Built from the address the request reached, so the URLs in the body equal server.baseUrl,
     * which the impression assertion compares against.
     */
    private val com.sun.net.httpserver.HttpExchange.localBase get() = "http://${localAddress.hostString}:${localAddress.port}/"

    @Test
    fun adsOfASupportedVersionAreReadAndAnUnsupportedOneIsDroppedAndReportedAtItsErrorUrl() {
        val ad = dataSource.fetchVast("${server.baseUrl}vast/4.0", emptyList()).ads.single() as InlineAd
        assertEquals("1" to "Spot", ad.sequence to ad.inLine.adTitle)
        assertEquals(listOf("${server.baseUrl}impression"), ad.inLine.impressions.map { it.uri })
        // Cleared so the polls below see only the unsupported fetch's requests.
        received.clear()

        assertEquals(emptyList<Any>(), dataSource.fetchVast("${server.baseUrl}vast/1.0", emptyList()).ads)
        assertEquals("/vast/1.0", received.poll(5, TimeUnit.SECONDS))
        // The error hit follows the VAST request, with 102 in place of the macro.
        assertEquals("/error?code=102", received.poll(5, TimeUnit.SECONDS))
    }
}
