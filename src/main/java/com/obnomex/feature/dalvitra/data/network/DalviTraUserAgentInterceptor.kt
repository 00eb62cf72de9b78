/*
 * Stamps a fixed User-Agent on outgoing OkHttp requests: init assembles the string once from the
 * Android release, default locale, model and build ID plus the injected version name, customer and
 * version code, and intercept sets it on each request before passing it on.
 */
package com.obnomex.feature.dalvitra.data.network

import android.os.Build

import com.obnomex.utils.platform.inject.BedrockVersionName
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.VersionCode
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import java.util.Locale

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

@Instrumented
class DalviTraUserAgentInterceptor
@Inject constructor(
    @CustomerName customer: String,
    @VersionCode versionCode: Long,
    @BedrockVersionName bedrockVersionName: String,
) : Interceptor {
    val userAgent: String

    init {
        // Built once at construction, so later locale or device changes are not reflected.
        // Example: release 13, locale fr_FR, model ModelX, ID ABC gives "Mozilla/5.0 (Android 13;
        // fr-fr; ModelX Build/ABC) DalviTra/<bedrockVersionName>;<customer>/<versionCode>".
        userAgent = buildString {
            append("Mozilla/5.0 (Android ")
            // An empty release string falls back to 1.0, so the token reads "Android 1.0".
            if (Build.VERSION.RELEASE.isNotEmpty()) {
                append(Build.VERSION.RELEASE)
            } else {
                append("1.0")
            }

            append("; ")

            val local = Locale.getDefault()
            // add language
            append(local.language.lowercase(local))
            append("-")
            // The country is appended even when empty, so a locale with language en and no country
            // yields "en-".
            append(local.country.lowercase(local))

            // Model and build ID are each left out with their separator when empty, so a missing
            // model gives "(Android 13; fr-fr Build/ABC)".
            if (Build.MODEL.isNotEmpty()) {
                append("; ${Build.MODEL}")
            }

            if (Build.ID.isNotEmpty()) {
                append(" Build/${Build.ID}")
            }

            append(") DalviTra/${bedrockVersionName};$customer/$versionCode")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val builder = chain.request().newBuilder()
        // header() replaces any User-Agent values already on the request rather than adding a
        // second one.
        builder.header("User-Agent", userAgent)
        // The request is built through New Relic's OkHttp3Instrumentation rather than by
        // builder.build().
        val newRequest = OkHttp3Instrumentation.build(builder)
        return chain.proceed(newRequest)
    }
}
