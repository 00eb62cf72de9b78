package app.adtracking

import android.content.Context
import androidx.lifecycle.l0_2
import app.ad.omid.AdSessionTracker
import app.ads2.Verification
import app.dalvitra.tracker.AdTracker
import Eo.G0_2
import X2.e_2
import Xu.f_2
import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.UUID

/**
 *  Class responsible for transmitting tracking events to Open Measurement.
 */
class OpenMeasurementTracker(
    val adTracker: AdTracker
) : AdSessionTracker() {

    /**
     * Kept so that both startSession and reportVerificationErrors can reach the tracking URIs.
     */
    var verifications: List<Verification>? = null

    fun startSession(
        context: Context?,
        verifications: List<Verification>?
    ) {
        // Stored before any failure path, so reportVerificationErrors sees the verifications
        // passed in here.
        this.verifications = verifications

        val omidScripts = mutableListOf<ar.h_2>()
        //get data from verifications
        verifications?.let {
            // A verification whose resource URL cannot be parsed is skipped here and gives no
            // script.
            omidScripts.addAll(it.mapNotNull {
                try {
                    val javaScriptResource = it.javaScriptResource?.content
                    val url = URL(javaScriptResource)
                    // Without parameters the script is registered with no vendor; otherwise vendor
                    // and parameters are checked first.
                    if (it.verificationParameters.isEmpty()) {
                        ar.h_2(null, url, null)
                    } else {
                        f_2.h(it.vendor, "VendorKey is null or empty")
                        f_2.h(it.verificationParameters, "VerificationParameters is null or empty")
                        ar.h_2(it.vendor, url, it.verificationParameters)
                    }
                } catch (e: MalformedURLException) {
                    null
                }
            })
        }

        when {
            // The session is built only when this condition holds and a context is given;
            // otherwise every verification is reported as failed.
            Zq.a_2.a.a && context != null -> {
                val omidScript = context.resources.run {
                    try {
                        // Reads the raw resource as UTF-8 text; an IOException gives null and
                        // leads to the error report.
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
                        reportVerificationErrors()
                    }
                    else -> {
                        f_2.h("ExamplePartner", "Name is null or empty")
                        f_2.h("5.128.11", "Version is null or empty")
                        val partner = l0_2(2)
                        val configuration = e_2(9)
                        val sessionContext = G0_2()
                        val scriptResources = ArrayList<ar.h_2>()
                        sessionContext.b = scriptResources
                        sessionContext.c = HashMap<String, ar.h_2>()
                        sessionContext.a = partner
                        sessionContext.d = omidScript
                        sessionContext.f = ar.c_2.NATIVE
                        scriptResources.addAll(omidScripts)
                        // Each script gets a fresh random UUID key, so identical scripts are still
                        // stored as separate entries.
                        for (script in omidScripts) {
                            (sessionContext.c as HashMap<String, ar.h_2>)[UUID.randomUUID().toString()] = script
                        }
                        sessionContext.e = ""
                        // Throws instead of creating a session when the condition is false at this
                        // point.
                        if (!Zq.a_2.a.a) {
                            throw IllegalStateException("Method called before OM SDK activation")
                        }

                        val session = ar.i(configuration, sessionContext)
                        adSession = session
                        val mediaEventsOwner = session.b_4.b_4 as ar.g_2
                        // Media events may be created only once for a session that has not
                        // started; each guard throws otherwise.
                        if (ar.g_2.NATIVE != mediaEventsOwner) {
                            throw IllegalStateException("Cannot create MediaEvents for JavaScript AdSession")
                        }
                        if (session.f) {
                            throw IllegalStateException("AdSession is started")
                        }
                        f_2.i(session)
                        val statePublisher = session.e
                        if (statePublisher.d != null) {
                            throw IllegalStateException("MediaEvents already exists for AdSession")
                        }
                        val createdMediaEvents = ar.a_2(session)
                        statePublisher.d = createdMediaEvents
                        mediaEvents = createdMediaEvents

                        val currentSession = adSession as ar.i
                        f_2.g(currentSession, "AdSession is null")
                        // Ad events may be attached only once per session; a second attempt
                        // throws.
                        if (currentSession.e.c != null) {
                            throw IllegalStateException("AdEvents already exists for AdSession")
                        }
                        f_2.i(currentSession)
                        val createdAdEvents = ar.a_2(currentSession)
                        currentSession.e.c = createdAdEvents
                        adEvents = createdAdEvents

                        // Report verifications that were not executed, unless their script is browser optional
                        val errorUrls = mutableListOf<String>()
                        // Only verificationNotExecuted events are reported, and none for
                        // verifications whose script is browser optional.
                        this.verifications?.let {
                            for (verification in it) {
                                for (tracking in verification.trackingEvents) {
                                    val javaScriptResource = verification.javaScriptResource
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
     * Sends every tracking URI of every verification, whatever its event, with [REASON] replaced
     * by 2, so "e=[REASON]" becomes "e=2". Nothing is sent when verifications is null.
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
