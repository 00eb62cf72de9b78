package com.obnomex.feature.dalvitra

import ad.dto.InlineAd
import com.obnomex.feature.dalvitra.data.datasource.RemoteDalviTraDataSource
import com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClientProvider
import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import toothpick.Toothpick

/**
 * An ad break's VAST response fetched and read by RemoteDalviTraDataSource, with the ad client and tracker the
 * DalviTra module gives it (that module is not built yet, so the test joins them as it does).
 */
@RunWith(RobolectricTestRunner::class)
class VastFetchTest {

    private val received = LinkedBlockingQueue<String>()
    private val server: com.sun.net.httpserver.HttpServer = localServer { exchange ->
        received.add(exchange.requestURI.toString())
        val version = exchange.requestURI.path.removePrefix("/vast/")
        val body = """<?xml version="1.0" encoding="UTF-8"?><VAST version="$version"><Ad id="1" sequence="1"><InLine>
            <AdTitle>Spot</AdTitle><Impression><![CDATA[${exchange.localBase}impression]]></Impression></InLine></Ad>
            <Error><![CDATA[${exchange.localBase}error?code=[ERRORCODE]]]></Error></VAST>""".toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope = openStartScope(RuntimeEnvironment.getApplication())
    private val dataSource = scope.getInstance(DalviTraOkHttpClientProvider::class.java).get()
        .let { client -> RemoteDalviTraDataSource(client, DalviTraTracker(client)) }

    private val com.sun.net.httpserver.HttpExchange.localBase get() = "http://${localAddress.hostString}:${localAddress.port}/"

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    @Test
    fun adsOfASupportedVersionAreReadAndAnUnsupportedOneIsDroppedAndReportedAtItsErrorUrl() {
        val ad = dataSource.fetchVast("${server.baseUrl}vast/4.0", emptyList()).ads.single() as InlineAd
        assertEquals("1" to "Spot", ad.sequence to ad.inLine.adTitle)
        assertEquals(listOf("${server.baseUrl}impression"), ad.inLine.impressions.map { it.uri })
        received.clear()

        assertEquals(emptyList<Any>(), dataSource.fetchVast("${server.baseUrl}vast/1.0", emptyList()).ads)
        assertEquals("/vast/1.0", received.poll(5, TimeUnit.SECONDS))
        assertEquals("/error?code=102", received.poll(5, TimeUnit.SECONDS))
    }
}
