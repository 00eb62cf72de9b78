/*
 * Checks the headers that PairedUserIdHeadersStrategy adds. The app's bootstrap client is copied
 * and given an interceptor that lets the strategy write into a builder of each outgoing request.
 * The request is then sent to a local server that queues the request headers and answers 204 with
 * no body. The signature test recomputes the expected token from the timestamp header the server
 * saw. The uid test checks that one header is renamed.
 */
package com.obnomex.feature.pairing.data.tv.header

import com.obnomex.feature.pairing.R
import com.obnomex.utils.network.annotation.BootstrapOkHttpClient
import com.sun.net.httpserver.Headers
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ServedScope
import testing.baseUrl
import testing.openAppScope
import toothpick.Scope

/**
 * Pairing requests are signed by PairedUserIdHeadersStrategy, resolved from a scope holding the
 * modules the app installs, and sent through the app's bootstrap client to a local server.
 */
@RunWith(RobolectricTestRunner::class)
class PairingRequestSigningTest {

    private val received = LinkedBlockingQueue<Headers>()
    /**
     * 204 with length -1 sends no body, so each call ends as soon as the headers are answered.
     */
    @get:Rule val services = ServedScope { exchange ->
        received.add(exchange.requestHeaders)
        exchange.sendResponseHeaders(204, -1)
    }
    private val server get() = services.server
    private lateinit var scope: Scope

    @Before
    fun setUp() {
        // Runs before each test, so send always finds an open app scope.
        scope = openAppScope(RuntimeEnvironment.getApplication())
    }

    private fun send(request: Request): Headers {
        val strategy = scope.getInstance(PairedUserIdHeadersStrategy::class.java)
        // newBuilder keeps the named client's setup and appends the interceptor after the
        // interceptors it already has.
        val client = scope.getInstance(OkHttpClient::class.java, BootstrapOkHttpClient::class.java.name)
            .newBuilder()
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                // The strategy reads the original request but writes into the copy that proceeds,
                // so headers it removes from the copy never reach the server.
                strategy.addHeaders(chain.request(), builder)
                chain.proceed(builder.build())
            }
            .build()
        // execute blocks until the response arrives; the 5-second poll and !! fail the test if no
        // headers were recorded.
        client.newCall(request).execute().close()
        return received.poll(5, TimeUnit.SECONDS)!!
    }

    @Test
    fun requestCarriesTheUrlSignedForTheMinuteOfItsTimestamp() {
        val url = "${server.baseUrl}pairing/code?box=1"

        val headers = send(Request.Builder().url(url).build())

        val timestamp = headers.getFirst("X-Auth-Token-Timestamp")
        val key = RuntimeEnvironment.getApplication().getString(R.string.authentication_token)
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA1")) }
        // Integer division by 60 means timestamps 120 through 179 all append "2" to the URL before
        // HmacSHA1. The digest is Base64 with padding.
        val expected = Base64.getEncoder().encodeToString(mac.doFinal((url + timestamp.toLong() / 60).toByteArray()))
        assertEquals(expected, headers.getFirst("X-Auth-Token"))
        // With no forced uid, the strategy adds no uid header.
        assertNull(headers.getFirst("X-Auth-gigya-uid"))
    }

    @Test
    fun forcedUidIsSentAsTheGigyaUidAndNotPassedOn() {
        val url = "${server.baseUrl}pairing/user"

        val headers = send(Request.Builder().url(url).header("X-Auth-force-uid", "uid-42").build())

        assertEquals("uid-42", headers.getFirst("X-Auth-gigya-uid"))
        assertNull(headers.getFirst("X-Auth-force-uid"))
    }
}
