/*
 * Downloads a VAST document with the qualified OkHttp client, parses it with an XML pull parser,
 * and gathers error-tracking entries in an insertion-ordered set. The set is reported to
 * DalviTraTracker before fetchVast returns. Parse errors, unsupported versions and ad-less wrapped
 * responses add entries. Network or HTTP failures add entries for the first wrapper's error URLs
 * and return VastDoc.EMPTY. In the finally step, each collected code is paired with every
 * wrapper's error URLs. parseVast and parseVmap are companion functions; parseVmap records no
 * errors.
 */
package com.obnomex.feature.dalvitra.data.datasource

import ad.dto.VastDoc
import ad.dto.VmapDoc
import ad.dto.Wrapper
import app.vast.VastParsingResult
import com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClient
import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import com.obnomex.feature.dalvitra.domain.tracker.VastError
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.torvetia.app.sdk.what
import java.io.IOException
import java.net.SocketTimeoutException
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSource
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import vast.parser.VastParser
import vast.parser.VersionTable
import vast.parser.VmapParser
import vast.tracking.VastErrorTracking

/**
 * Fetches and parses VAST and VMAP XML, and reports the collected error codes to DalviTraTracker.
 */
class RemoteDalviTraDataSource @Inject constructor(
    @DalviTraOkHttpClient val okhttpClient: OkHttpClient,
    private val dalviTraTracker: DalviTraTracker,
) : DalviTraDataSource {
    /**
     * Fetch the Vast Ad xml and build the [VastDoc] from it
     */
    override fun fetchVast(url: String, wrappers: List<Wrapper>): VastDoc {
        // The set keeps first-insertion order for reporting and ignores an entry equal to one it
        // already holds.
        val errors: LinkedHashSet<VastErrorTracking> = LinkedHashSet()

        val request = Request.Builder()
            .url(url)
            .build()
        try {
            // The use block closes the response on every path, including the return from inside
            // it.
            FirebasePerfOkHttpClient.execute(okhttpClient.newCall(request)).use { response ->
                val body = response.body ?: throw IllegalStateException("Response body was null")
                // A non-success status throws here, and the catch below turns it into wrapper
                // error entries like any other failure.
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                return parseVast(body.source(), wrappers, errors)
            }
        } catch (e: Exception) {
            // Exceptions from building the call, executing it or parsing all end here, so the
            // caller receives VastDoc.EMPTY instead of an exception.
            addWrapperError(wrappers, e, errors)

            return VastDoc.EMPTY
        } finally {
            // finally runs after either return, so expansion and reporting happen once per
            // fetchVast call, on success and on failure alike.
            addErrorUrls(wrappers, errors)
            trackErrors(errors)
        }
    }

    /**
     * Sends one tracker call per entry, each with a one-URL list. A null errorTrackingUrl is sent
     * as an empty string rather than being skipped.
     */
    private fun trackErrors(errors: LinkedHashSet<VastErrorTracking>) {
        for (errorTracking in errors) {
            val urlStrings = listOf(errorTracking.errorTrackingUrl.orEmpty())
            dalviTraTracker.sendErrorUrls(urlStrings, errorTracking.errorCode)
        }
    }

    companion object {
        /**
         * Fills a builder from every VAST start tag and returns the resulting document. The
         * VastParser's own error list, plus the checks below, are merged into the caller's errors
         * set.
         */
        fun parseVast(
            source: BufferedSource,
            wrappers: List<Wrapper>,
            errors: LinkedHashSet<VastErrorTracking>,
        ): VastDoc {
            // VastParser receives the number of wrappers already followed to reach this document.
            val vastParser = VastParser(wrappers.size)
            val parsingErrors = vastParser.errors
            val vastDocBuilder = VastDoc.Builder()
            try {
                val parser = XmlPullParserFactory.newInstance().newPullParser()
                parser.setInput(source.inputStream(), StandardCharsets.UTF_8.name())
                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.START_TAG) {
                        if (parser.name == "VAST") {
                            vastParser.parseVast(vastDocBuilder, parser)
                        }
                    }
                    parser.next()
                }
            } catch (e: Exception) {
                // A failure part-way through keeps what the builder already holds. PARSING_ERROR
                // is added only if the builder recorded an error text, so a failure with no
                // recorded error adds nothing here.
                if (vastDocBuilder.error.isNullOrEmpty().not()) {
                    parsingErrors.add(VastErrorTracking(VastError.PARSING_ERROR, vastDocBuilder.error))
                }
            }

            // Any version not listed in VersionTable.versions empties the ads list in place and
            // records NOT_SUPPORTED_VERSION, so the returned document has no ads.
            val versionSupported = vastDocBuilder.version in VersionTable.versions
            val vastAds = vastDocBuilder.ads
            if (!versionSupported) {
                vastAds.clear()
                parsingErrors.add(
                    VastErrorTracking(VastError.NOT_SUPPORTED_VERSION, vastDocBuilder.error),
                )
            }
            val vastParsingResult = VastParsingResult(
                vastDoc = VastDoc(
                    version = vastDocBuilder.version,
                    ads = vastAds,
                    error = vastDocBuilder.error,
                ),
                trackingErrors = parsingErrors,
            )

            val trackingErrors = vastParsingResult.trackingErrors
            errors.addAll(trackingErrors)
            // Success means this parse added no errors. Entries already in the caller's set before
            // the call do not count.
            val isSuccess = trackingErrors.isEmpty()
            val vastDoc = vastParsingResult.vastDoc

            // An error-free, ad-less response counts as a failure only when reached through a
            // wrapper. For example, wrappers.size 2 with zero ads adds WRAPPER_NO_AD_RESPONSE,
            // while a top-level empty response adds nothing.
            if (isSuccess && vastDoc.ads.isEmpty()) {
                if (wrappers.size >= 1) {
                    errors.add(
                        VastErrorTracking(VastError.WRAPPER_NO_AD_RESPONSE, vastDoc.error),
                    )
                }
            }
            return vastDoc
        }

        /**
         * Any exception ends the scan silently, and the VmapDoc is built from whatever the builder
         * had collected by then.
         */
        fun parseVmap(source: BufferedSource): VmapDoc {
            val vmapParser = VmapParser
            val vmapDocBuilder = VmapDoc.Builder()
            try {
                val parser = XmlPullParserFactory.newInstance().newPullParser()
                parser.setInput(source.inputStream(), StandardCharsets.UTF_8.name())
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG && parser what "VMAP") {
                        vmapParser.parseVmap(vmapDocBuilder, parser)
                    }
                    eventType = parser.next()
                }
            } catch (e: Exception) {
            }

            return VmapDoc(
                version = vmapDocBuilder.getVersion(),
                adBreaks = vmapDocBuilder.getAdBreaks(),
            )
        }

        /**
         * With wrappers present, a SocketTimeoutException maps to WRAPPER_TIMEOUT_URI and any
         * other exception to WRAPPER_ERROR. Entries are created only for the first wrapper's error
         * URLs, so an empty wrapper list adds none.
         */
        private fun addWrapperError(
            wrappers: List<Wrapper>,
            e: Exception,
            errorsUrls: LinkedHashSet<VastErrorTracking>,
        ) {
            val errorCode = when {
                wrappers.isNotEmpty() -> if (e is SocketTimeoutException) {
                    VastError.WRAPPER_TIMEOUT_URI
                } else {
                    VastError.WRAPPER_ERROR
                }

                else -> VastError.UNDEFINED_ERROR
            }
            val firstWrapper = wrappers.firstOrNull()
            firstWrapper?.errors?.let { errors ->
                for (url in errors) {
                    errorsUrls.add(
                        VastErrorTracking(
                            errorCode,
                            url,
                        ),
                    )
                }
            }
        }

        private fun addErrorUrls(
            wrappers: List<Wrapper>,
            errors: LinkedHashSet<VastErrorTracking>,
        ) {
            // The codes are copied to a list first because adding to errors while iterating it
            // would throw ConcurrentModificationException. Each code is then paired with every
            // wrapper's error URLs. For example, two codes and wrappers with 1 and 3 URLs add up
            // to 8 entries, fewer when equal entries already exist.
            val errorCodes = errors.map { it.errorCode }
            for (errorCode in errorCodes) {
                for (wrapper in wrappers) {
                    for (errorUrl in wrapper.errors) {
                        errors.add(
                            VastErrorTracking(
                                errorCode,
                                errorUrl,
                            ),
                        )
                    }
                }
            }
        }
    }
}
