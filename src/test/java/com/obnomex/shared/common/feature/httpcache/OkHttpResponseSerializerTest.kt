/*
 * Feeds hand-written cache entries to OkHttpResponseSerializer.deserialize and checks the Response
 * it rebuilds. An entry is line-based: URL, method, a count and that many request header lines,
 * the status line, then a count and that many response header lines.
 */
package com.obnomex.shared.common.feature.httpcache

import java.io.IOException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OkHttpResponseSerializerTest {

    @Test
    fun cachedEntryGivesTheResponseItDescribes() {
        // The 3 after the status line counts the response header lines. ":path:/x" shows that a
        // name starting with a colon keeps it, and the split is made at the next colon.
        val entry = "http://api.example/layout/home\nGET\n1\nAccept-Language\nHTTP/1.1 200 OK\n" +
            "3\nContent-Type:application/json\nCache-Control:max-age=60\n:path:/x\n"

        val response = OkHttpResponseSerializer.deserialize(Buffer().writeUtf8(entry))

        assertEquals("http://api.example/layout/home", response.request.url.toString())
        assertEquals("GET", response.request.method)
        assertEquals(200, response.code)
        assertEquals("OK", response.message)
        assertEquals("application/json", response.header("Content-Type"))
        assertEquals("max-age=60", response.header("Cache-Control"))
        assertEquals("/x", response.header(":path"))
        // Accept-Language sits among the request header lines, so it is not a response header.
        assertNull(response.header("Accept-Language"))
        assertNull(response.handshake)
    }

    @Test(expected = IOException::class)
    fun httpsEntryWithoutTheBlankLineIsRejected() {
        // For an https URL, the entry continues past the response headers with handshake data.
        // This one stops right after the cipher suite name, so deserialize throws IOException.
        val entry = "https://api.example/layout/home\nGET\n0\nHTTP/1.1 200 OK\n0\nTLS_AES_128_GCM_SHA256\n"

        OkHttpResponseSerializer.deserialize(Buffer().writeUtf8(entry))
    }
}
