/*
 * Converts an OkHttp response's metadata to and from newline-separated UTF-8 text, one value per
 * line. serialize writes the lines and deserialize reads them back in the same order to rebuild a
 * Response without a body. Both rely on the companion's certificate helpers, which store a list as
 * a count line followed by one base64 line per certificate. Since only line breaks mark field
 * boundaries, any change to the writing order must be mirrored in the reading order.
 */
package com.obnomex.shared.common.feature.httpcache

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion
import okhttp3.internal.http.StatusLine
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString

@Singleton
@Instrumented
class OkHttpResponseSerializer @Inject constructor() {

    companion object {
        /**
         * Writes a count line, then each certificate's encoded bytes as base64 on its own line; an
         * encoding failure is rethrown as IOException so callers handle one exception type.
         */
        fun writeCertificateList(sink: BufferedSink, certificates: List<Certificate>) {
            try {
                sink.writeDecimalLong(certificates.size.toLong()).writeByte('\n'.code)
                for (certificate in certificates) {
                    sink.writeUtf8(
                        certificate.encoded
                            .toByteString()
                            .base64()
                    ).writeByte('\n'.code)
                }
            } catch (e: CertificateEncodingException) {
                throw IOException(e.message)
            }
        }

        /**
         * Reverse of writeCertificateList: a count of 2 consumes exactly three lines, each
         * certificate line decoded from base64 and parsed as X.509.
         */
        fun readCertificateList(source: BufferedSource): List<Certificate> {
            // Long.MAX_VALUE lifts the line length limit; a count of -1 returns an empty list
            // without reading further lines.
            val length = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
            if (length == -1) return emptyList()

            try {
                val certificateFactory = CertificateFactory.getInstance("X.509")
                val result = ArrayList<Certificate>(length)
                for (i in 0 until length) {
                    val line = source.readUtf8LineStrict(Long.MAX_VALUE)
                    val bytes = Buffer()
                    bytes.write(line.decodeBase64()!!)
                    @Suppress("UNCHECKED_CAST")
                    result.add(certificateFactory.generateCertificate(bytes.inputStream()))
                }
                return result
            } catch (e: CertificateException) {
                throw IOException(e.message)
            }
        }

        /**
         * Writes response in the order deserialize reads it: URL, method, the request headers named
         * by Vary (count and lines), status line, header count and lines, then for HTTPS a blank
         * line, cipher suite, peer and local certificates and the TLS version. The body is not
         * written. The sink is closed on return or failure.
         */
        fun serialize(response: Response, sink: BufferedSink) {
            sink.use {
                val request = response.request
                sink.writeUtf8(request.url.toString()).writeByte('\n'.code)
                sink.writeUtf8(request.method).writeByte('\n'.code)

                // A Vary value may list several names, so "Vary: Accept, Accept-Encoding" becomes
                // Accept and Accept-Encoding.
                val varyNames = response.headers.values("Vary")
                    .flatMap { it.split(',') }
                    .map { it.trim() }
                // Names match case-insensitively; the count written next lets deserialize skip
                // exactly these lines.
                val varyHeaders = request.headers.filter { (name, _) -> varyNames.any { it.equals(name, ignoreCase = true) } }
                sink.writeDecimalLong(varyHeaders.size.toLong()).writeByte('\n'.code)
                for ((name, value) in varyHeaders) {
                    sink.writeUtf8(name).writeUtf8(":").writeUtf8(value).writeByte('\n'.code)
                }

                // Written as one line such as HTTP/1.1 200 OK, which StatusLine.parse reads back.
                sink.writeUtf8(StatusLine.get(response).toString()).writeByte('\n'.code)

                sink.writeDecimalLong(response.headers.size.toLong()).writeByte('\n'.code)
                for ((name, value) in response.headers) {
                    sink.writeUtf8(name).writeUtf8(":").writeUtf8(value).writeByte('\n'.code)
                }

                val handshake = response.handshake
                // deserialize decides whether to read this section from the URL scheme alone,
                // expecting the empty line first.
                if (request.url.isHttps && handshake != null) {
                    sink.writeByte('\n'.code)
                    sink.writeUtf8(handshake.cipherSuite.javaName).writeByte('\n'.code)
                    writeCertificateList(sink, handshake.peerCertificates)
                    writeCertificateList(sink, handshake.localCertificates)
                    sink.writeUtf8(handshake.tlsVersion.javaName).writeByte('\n'.code)
                }
            }
        }

        fun deserialize(source: BufferedSource): Response =
            source.use {
                val requestBuilder = Request.Builder()

                // readUtf8LineStrict throws EOFException when a line lacks its newline, so a
                // truncated entry fails as an IOException.
                val url = source.readUtf8LineStrict().toHttpUrl()
                val method = source.readUtf8LineStrict()

                // Vary lines are read and discarded only to reach the status line.
                val varyHeadersSize = source.readUtf8LineStrict().toInt()
                for (i in 0 until varyHeadersSize) {
                    source.readUtf8LineStrict()
                }

                val statusLine = StatusLine.parse(source.readUtf8LineStrict())

                val headersBuilder = Headers.Builder()
                val headersSize = source.readUtf8LineStrict().toInt()
                for (i in 0 until headersSize) {
                    val line = source.readUtf8LineStrict()
                    // Searching from index 1 keeps a leading colon out of the split:
                    // "Cache-Control:max-age=60" gives name Cache-Control and value max-age=60,
                    // while ":a:b" gives name ":a" and value b.
                    val index = line.indexOf(':', 1)
                    if (index != -1) {
                        val name = line.substring(0, index)
                        val value = line.substring(index + 1)
                        headersBuilder.add(name, value)
                    } else if (line[0] == ':') {
                        headersBuilder.add("", line.substring(1)) // Empty header name.
                    } else {
                        headersBuilder.add("", line) // No header name.
                    }
                }

                val handshake =
                    if (url.isHttps) {
                        val blankLine = source.readUtf8LineStrict()
                        if (blankLine.isNotEmpty()) {
                            throw IOException("expected \"\" but was \"$blankLine\"")
                        }
                        val cipherSuiteString = source.readUtf8LineStrict()
                        val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)
                        val peerCertificates = readCertificateList(source)
                        val localCertificates = readCertificateList(source)
                        // An entry that ends right after the local certificates has no TLS line
                        // and gets SSL_3_0.
                        val tlsVersion =
                            if (!source.exhausted()) TlsVersion.forJavaName(source.readUtf8LineStrict()) else TlsVersion.SSL_3_0
                        Handshake.get(tlsVersion, cipherSuite, peerCertificates, localCertificates)
                    } else {
                        null
                    }

                // The rebuilt request and the response carry no body; OkHttpCacheImpl attaches the
                // cached body stream afterwards.
                Response.Builder()
                    .request(requestBuilder.url(url).method(method, null).build())
                    .protocol(statusLine.protocol)
                    .code(statusLine.code)
                    .message(statusLine.message)
                    .headers(headersBuilder.build())
                    .handshake(handshake)
                    .build()
            }
    }
}
