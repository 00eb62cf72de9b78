/*
 * Starts an Open Measurement ad session for a list of verifications and reports verification
 * failures as URLs through the ad tracker. startSession stores the verifications and turns each
 * one into a verification script resource. If the SDK is active and a context is given, it loads
 * the raw service script and builds a native session context, an ad session, media events and ad
 * events, all kept in inherited fields. It then sends error URLs only for
 * "verificationNotExecuted" events whose script is not browser optional. If the SDK is inactive,
 * there is no context or the script can't be read, reportVerificationErrors sends one error URL
 * for every tracking event instead.
 */
package app.adtracking

import android.content.Context
import app.ad.omid.AdSessionTracker
import app.ads2.Verification
import app.dalvitra.tracker.AdTracker
import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import omidmedia.Omid
import omidsession.AdSession
import omidsession.AdSessionContext
import omidsession.OmidAdSession
import omidsession.Partner
import omidsession.VerificationScriptResource
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets

/**
 *  Class responsible for transmitting tracking events to Open Measurement.
 */
class OpenMeasurementTracker(
    val adTracker: AdTracker
) : AdSessionTracker() {

    /**
     * Verifications from the latest startSession call, read by both reporting paths; it stays null
     * until then, or when null was passed.
     */
    var verifications: List<Verification>? = null

    fun startSession(
        context: Context?,
        verifications: List<Verification>?
    ) {
        // Stored first because reportVerificationErrors reads only this field, so it must see the
        // list from this call.
        this.verifications = verifications

        val omidScripts = mutableListOf<VerificationScriptResource>()
        //get data from verifications
        verifications?.let {
            // mapNotNull drops any verification whose resource content fails to parse as a URL, so
            // one bad entry does not block the others.
            omidScripts.addAll(it.mapNotNull {
                try {
                    val javaScriptResource = it.javaScriptResource?.content
                    val url = URL(javaScriptResource)
                    // The parameterless form is used when the parameters are empty; otherwise the
                    // vendor and parameters go with the URL.
                    if (it.verificationParameters.isEmpty()) {
                        VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url)
                    } else {
                        VerificationScriptResource.createVerificationScriptResourceWithParameters(it.vendor, url, it.verificationParameters)
                    }
                } catch (e: MalformedURLException) {
                    null
                }
            })
        }

        when {
            // A session is built only when the SDK is active and a context exists to read
            // resources from; every other case goes to the else branch.
            Omid.isActive() && context != null -> {
                val omidScript = context.resources.run {
                    try {
                        // Reads the resource into a buffer sized by available() and decodes the
                        // bytes actually read as UTF-8; use closes the stream, and an IOException
                        // yields null.
                        openRawResource(R.raw.icpvideosdk).use { inputStream ->
                            val buffer = ByteArray(inputStream.available())
                            val count = inputStream.read(buffer)
                            String(buffer, 0, count, StandardCharsets.UTF_8)
                        }
                    } catch (e: IOException) {
                        null
                    }
                }
                when (omidScript) {
                    null -> {
                        // Without the service script no session can be created, so every tracking
                        // event is reported as an error.
                        reportVerificationErrors()
                    }
                    else -> {
                        val partner = Partner.createPartner("ExamplePartner", "5.128.11")
                        val sessionContext = AdSessionContext.createNativeAdSessionContext(partner, omidScript, omidScripts, "")
                        if (!Omid.isActive()) {
                            throw IllegalStateException("Method called before OM SDK activation")
                        }

                        // The session is kept in adSession, and the events objects below are
                        // created from the same session.
                        val session = AdSession.createAdSession(sessionContext)
                        adSession = session
                        // Media events may be created only once for a session that has not
                        // started, and ad events once per session; each guard throws otherwise.
                        omidSession = OmidAdSession.createMediaEvents(session)
                        impressionSession = OmidAdSession.createAdEvents(session)

                        // Report verifications that were not executed, unless their script is browser optional
                        val errorUrls = mutableListOf<String>()
                        this.verifications?.let {
                            for (verification in it) {
                                for (tracking in verification.trackingEvents) {
                                    val javaScriptResource = verification.javaScriptResource
                                    // An event is skipped when its script is browser optional or
                                    // its type is anything but verificationNotExecuted; for
                                    // example, events [start, verificationNotExecuted] on a
                                    // non-optional script produce one URL.
                                    if (javaScriptResource != null && javaScriptResource.browserOptional ||
                                        tracking.event != "verificationNotExecuted"
                                    ) {
                                        continue
                                    }
                                    // reason code 2 of VerificationError
                                    errorUrls.add(tracking.uri.replace("[REASON]", 2.toString()))
                                }
                            }
                        }
                        // The cast throws ClassCastException if adTracker is not an
                        // DalviTraTracker.
                        val engineTracker = adTracker as DalviTraTracker
                        for (errorUrl in errorUrls) {
                            engineTracker.sendUrl(errorUrl)
                        }
                    }
                }
            }
            else -> {
                reportVerificationErrors()
            }
        }
    }

    /**
     * Sends an error URL for every tracking event of every stored verification, whatever its type;
     * for example, verifications with 3 and 1 events produce 4 URLs. A null list sends nothing,
     * but the cast below still runs.
     */
    fun reportVerificationErrors() {
        val errorCodes = mutableListOf<String>()

        verifications?.let {
            for (verification in it.flatMap { it.trackingEvents }) {
                // reason code 2 of VerificationError
                errorCodes.add(verification.uri.replace("[REASON]", 2.toString()))
            }
        }

        val engineTracker = adTracker as DalviTraTracker
        for (errorCode in errorCodes) {
            engineTracker.sendUrl(errorCode)
        }
    }
}
