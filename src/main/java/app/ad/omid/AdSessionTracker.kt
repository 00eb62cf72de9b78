/*
 * Routes each AdEvent to one of three optional Open Measurement sessions and registers friendly
 * obstructions on the general session. Obstructions and errors go to the general session. Playback
 * media events and Start go to the media session. Impression and Loaded go to the impression
 * session. An event is dropped silently when its target session is null. Impression and Loaded may
 * each be sent only once per impression session, tracked by flags on its internal session. Loaded
 * needs that internal session started, which Impression does when needed, so sending Impression
 * first meets that check.
 */
package app.ad.omid

import android.view.View
import com.obnomex.feature.player.domain.ad.AdType
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import omidbridge.FriendlyObstruction
import omidbridge.OmidBridge
import omidchecks.OmidPreconditions
import omidjson.JsonUtils
import omidmedia.AdPosition
import omidmedia.PlayerState
import omidmedia.VastProperties
import omidsession.AdSession
import omidsession.ObstructionPurpose
import omidsession.OmidAdSession
import org.json.JSONException
import org.json.JSONObject

/**
 * Publishes ad events and friendly obstructions to Open Measurement ad sessions.
 */
abstract class AdSessionTracker {

    /**
     * Session for obstructions and errors; while null, both calls do nothing, and null views in
     * the list are not rejected.
     */
    var adSession: AdSession? = null
    /**
     * Receives Start and every playback media event; events routed here are ignored while it is
     * null.
     */
    var omidSession: OmidAdSession? = null
    /**
     * Receives only Impression and Loaded events.
     */
    var impressionSession: OmidAdSession? = null

    /**
     * Registers each view as a video-controls obstruction while adSession exists and is
     * unfinished, re-reading the session on every iteration; a null list returns at once.
     */
    fun addFriendlyObstructions(views: List<View?>?) {
        if (views == null) return
        for (view in views) {
            val session = adSession
            if (session != null && !session.isFinished) {
                val obstructions = session.obstructionRegistry.obstructions
                // A null entry throws only when the session is live; otherwise the loop skips it
                // without error.
                if (view == null) {
                    throw IllegalArgumentException("FriendlyObstruction is null")
                }
                // A view is registered only once
                if (obstructions.none { it.viewReference.get() === view }) {
                    // Views are matched by identity through their stored references, so a cleared
                    // reference never matches and a distinct view is always added.
                    obstructions.add(FriendlyObstruction(view, ObstructionPurpose.VIDEO_CONTROLS, null))
                }
            }
        }
    }

    /**
     * Each branch picks its own target session and does nothing when that session is null, so
     * events may be lost if sessions are assigned late.
     */
    fun publishEvent(event: AdEvent) {
        when (event) {
            is AdEvent.AdUserInteraction -> omidSession?.let { session ->
                val interactionType = event.interactionType
                OmidPreconditions.checkNotNull(interactionType, "InteractionType is null")
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                val data = JSONObject()
                JsonUtils.put(data, "interactionType", interactionType)
                // The interaction type travels as the interactionType field of the media event
                // payload.
                internalSession.statePublisher.publishMediaEvent("adUserInteraction", data)
            }
            is BufferStarted -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                // Events without extra data pass a null payload, as do the quartile, completion,
                // pause, resume and skip events below.
                internalSession.statePublisher.publishMediaEvent("bufferStart", null)
            }
            is BufferFinished -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                internalSession.statePublisher.publishMediaEvent("bufferFinish", null)
            }
            is Completed -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                internalSession.statePublisher.publishMediaEvent("complete", null)
            }
            is PlayerFullscreen -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                val data = JSONObject()
                // Fullscreen and collapsed share the playerStateChange event name and differ only
                // in the state field.
                JsonUtils.put(data, "state", PlayerState.FULLSCREEN)
                internalSession.statePublisher.publishMediaEvent("playerStateChange", data)
            }
            is PlayerCollapsed -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                val data = JSONObject()
                JsonUtils.put(data, "state", PlayerState.COLLAPSED)
                internalSession.statePublisher.publishMediaEvent("playerStateChange", data)
            }
            is FirstQuartile -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                internalSession.statePublisher.publishMediaEvent("firstQuartile", null)
            }
            is Impression -> impressionSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkNotFinished(internalSession)
                // Starts the session lazily; any exception from start is swallowed, so a failure
                // shows only as the skipped publish below.
                if (!internalSession.isStarted || internalSession.isFinished) {
                    try {
                        internalSession.start()
                    } catch (ignore: Exception) {
                    }
                }
                // Re-checks state after the start attempt; if the session still is not running,
                // the impression is dropped silently and the flag stays false.
                if (internalSession.isStarted && !internalSession.isFinished) {
                    if (internalSession.impressionOccurred) {
                        throw IllegalStateException("Impression event can only be sent once")
                    }
                    val publisher = internalSession.statePublisher
                    OmidBridge.INSTANCE.publish(publisher.webView, "publishImpressionEvent", publisher.adSessionId)
                    // Set only after the bridge call returns, so a publish that throws leaves the
                    // flag clear and a later Impression can try again.
                    internalSession.impressionOccurred = true
                }
            }
            is AdEvent.Loaded -> impressionSession?.let { session ->
                val properties = event.properties
                OmidPreconditions.checkNotNull(properties, "VastProperties is null")
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                val data = JSONObject()
                try {
                    // skippable and autoPlay are fixed at false and true; only position comes from
                    // the event. For example, toPosition of an ordinal-0 type gives PREROLL. A
                    // JSONException is only logged, so publishing goes ahead with whatever fields
                    // were set.
                    data.put("skippable", false)
                    data.put("autoPlay", true)
                    data.put("position", properties.position)
                } catch (e: JSONException) {
                    LogInstrumentation.e("OMIDLIB", "VastProperties: JSON error", e)
                }
                // The duplicate check runs after the payload is built, so a second Loaded throws
                // instead of publishing again.
                if (internalSession.loadedOccurred) {
                    throw IllegalStateException("Loaded event can only be sent once")
                }
                val publisher = internalSession.statePublisher
                OmidBridge.INSTANCE.publish(publisher.webView, "publishLoadedEvent", data, publisher.adSessionId)
                internalSession.loadedOccurred = true
            }
            is Midpoint -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                internalSession.statePublisher.publishMediaEvent("midpoint", null)
            }
            is Paused -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                internalSession.statePublisher.publishMediaEvent("pause", null)
            }
            is Resumed -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                internalSession.statePublisher.publishMediaEvent("resume", null)
            }
            is Skipped -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                internalSession.statePublisher.publishMediaEvent("skipped", null)
            }
            is AdEvent.Start -> omidSession?.let { session ->
                val duration = event.duration
                try {
                    // The duration is handed to the media session as is; an
                    // IllegalArgumentException from start is swallowed and nothing else is
                    // published.
                    session.start(duration)
                } catch (ignore: IllegalArgumentException) {
                }
            }
            is ThirdQuartile -> omidSession?.let { session ->
                val internalSession = session.adSession
                OmidPreconditions.checkStarted(internalSession)
                internalSession.statePublisher.publishMediaEvent("thirdQuartile", null)
            }
            is AdEvent.Error -> adSession?.let { session ->
                val message = event.errorMessage
                // Unlike the media events, Error goes to the general session and throws if that
                // session is finished.
                if (session.isFinished) {
                    throw IllegalStateException("AdSession is finished")
                }
                OmidPreconditions.checkNotNullOrEmpty(message, "Message is null")
                val publisher = session.statePublisher
                // The error is always reported with the fixed type video; an empty message is
                // rejected by the check above.
                OmidBridge.INSTANCE.publish(publisher.webView, "error", "video", message, publisher.adSessionId)
            }
        }
    }

    companion object {
        /**
         * Returns a [VastProperties].
         */
        fun toPosition(adType: AdType): VastProperties {
            // Mapped by the declaration order of AdType
            val position: AdPosition = when (adType.ordinal) {
                // Ordinal 0 maps to PREROLL, 1, 2 and 4 to MIDROLL, and 3 and 5 to STANDALONE;
                // ordinals from 6 up throw, so adding or reordering AdType constants changes or
                // breaks this mapping.
                0 -> AdPosition.PREROLL
                1, 2 -> AdPosition.MIDROLL
                3 -> AdPosition.STANDALONE
                4 -> AdPosition.MIDROLL
                5 -> AdPosition.STANDALONE
                else -> throw NoWhenBranchMatchedException()
            }
            return VastProperties(position)
        }
    }
}
