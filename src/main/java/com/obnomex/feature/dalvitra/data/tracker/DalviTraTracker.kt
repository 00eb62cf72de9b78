/*
 * Sends ad tracking and error URLs as fire-and-forget GET requests through the qualified
 * OkHttpClient. Both interface methods pass each URL to sendUrl, which enqueues it asynchronously
 * with one shared callback. Neither method waits for a result or reports one.
 */
package com.obnomex.feature.dalvitra.data.tracker

import app.dalvitra.tracker.AdTracker
import callback.TrackingCallback
import com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClient
import com.obnomex.feature.dalvitra.domain.tracker.VastError
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import app.ads2.Tracking

@Instrumented
class DalviTraTracker @Inject constructor(@DalviTraOkHttpClient private val client: OkHttpClient): AdTracker {

    private val callback = TrackingCallback(18)

    override fun sendEvents(list: List<Tracking>) {
        list.forEach { sendUrl(it.uri) }
    }

    override fun sendErrorUrls(urls: List<String>, vastError: VastError) {
        // Puts the numeric error code in place of every [ERRORCODE] placeholder, so code 100 turns
        // "?err=[ERRORCODE]" into "?err=100".
        urls.forEach { sendUrl(it.replace("[ERRORCODE]", vastError.code.toString())) }
    }

    fun sendUrl(url: String) {
        // Empty URLs are skipped. A malformed URL makes Request.Builder.url throw, and the catch
        // swallows that error. Failures that happen after enqueue reach only the callback.
        if (url.isNotEmpty()) {
            try {
                val request = OkHttp3Instrumentation.build(
                    Request.Builder()
                        .url(url)
                )
                val call = OkHttp3Instrumentation.newCall(client, request)
                FirebasePerfOkHttpClient.enqueue(call, callback)
            } catch (e: Exception) {
                // Tracking failures are ignored
            }
        }
    }
}
