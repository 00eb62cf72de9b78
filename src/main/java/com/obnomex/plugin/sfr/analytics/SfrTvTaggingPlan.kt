/*
 * Turns a subset of startup, deep-link, referrer, playback and token-reporting callbacks into
 * error events sent through the injected error event collector, and leaves the other callbacks as
 * empty overrides. Each callback that has a body sends exactly one event, with a fixed type, a
 * fixed internal code and a description string built from its arguments. The class keeps no state
 * of its own beyond the collector, so its callbacks may arrive in any order.
 */
package com.obnomex.plugin.sfr.analytics

import android.net.Uri
import com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollector.ErrorType
import pelmemex.PelmeMexTaggingPlan
import com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollector as ErrorEventCollector
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton
import app.logging2.ErrorReporter
import startup.StartupTaggingPlan
import uri.UriChangeListener

@Singleton
class SfrTvTaggingPlan @Inject constructor(
    private val errorEventCollector: ErrorEventCollector
) : StartupTaggingPlan, UriChangeListener, PelmeMexTaggingPlan, ErrorReporter {

    override fun onUriChanged(originalUri: Uri, isFromOutside: Boolean) {}
    override fun onUriError(
        originalUri: Uri?,
        canonicalUri: Uri,
        isFromOutside: Boolean,
        throwable: Exception?
    ) {
        // Null arguments are written as the text null, so a null originalUri and throwable give
        // originalUri=null, canonicalUri=..., isFromOutside=..., throwable=null.
        errorEventCollector.sendErrorEvent(
            ErrorType.OTHER, "ERROR_HANDLING_DEEPLINK",
            "originalUri=$originalUri, canonicalUri=$canonicalUri, isFromOutside=$isFromOutside, throwable=$throwable"
        )
    }

    override fun onUriDeleted(originalUri: Uri, isFromOutside: Boolean) {}
    override fun onUriMoved(originalUri: Uri?, canonicalUri: Uri, isFromOutside: Boolean) {}


    /**
     * Referrer Tracking
     */
    override fun trackReferrer(referrerUrl: String) {}

    /**
     * Bootstrap Tracking
     */
    fun onBootstrapError(data: Map<String, String?>, isBlocking: Boolean) {
        // Entries are joined with a comma and a space, so data a=1 and b=null with isBlocking true
        // give data=[a=1, b=null], isBlocking=true.
        errorEventCollector.sendErrorEvent(
            ErrorType.OTHER,
            "BOOTSTRAP_ERROR",
            "data=[${data.entries.joinToString { "${it.key}=${it.value}" }}], isBlocking=$isBlocking"
        )
    }

    override fun onStarted() {}

    override fun onStopped() {}

    fun onOfflineChanged(offline: Boolean) {}

    override fun trackItemShown(courseId: String?) {}

    override fun trackItemRemoved(contentId: String?) {
        errorEventCollector.sendErrorEvent(ErrorType.OTHER, "ERROR_REMOVE_FROM_CONTINUOUS_WATCHING", "contentId=$contentId")
    }

    fun onProgress(
        position: Duration,
        paused: Boolean,
        fromUserInteraction: Boolean
    ) {}

    override fun reportError(errorCode: String, throwable: Throwable?) {
        // Only the exact code error_no_token maps to INVALID_TOKEN, and any other code, including
        // an empty one, maps to CANNOT_RETRIEVE_TOKEN. Neither branch sends the throwable.
        if (errorCode == "error_no_token") {
            errorEventCollector.sendErrorEvent(ErrorType.USER, "INVALID_TOKEN", "errorCode=$errorCode")
        } else {
            errorEventCollector.sendErrorEvent(ErrorType.USER, "CANNOT_RETRIEVE_TOKEN", "errorCode=$errorCode")
        }
    }

    override fun reportEvent(errorCode: String, extra: String?) {
        errorEventCollector.sendErrorEvent(ErrorType.USER, "CANNOT_RETRIEVE_USER_ID", "errorCode=$errorCode")
    }

    fun onUserId(userId: String?) {
    }
}
