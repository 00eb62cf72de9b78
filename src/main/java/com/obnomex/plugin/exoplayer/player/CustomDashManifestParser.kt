/*
 * Parses DASH manifests like the stock parser, with one difference: a dynamic manifest that
 * carries no UTCTiming element gets one built from the default scheme and value in the app launch
 * config. Every other field passes unchanged into a new DashManifest. Static manifests, and
 * manifests with their own timing, keep what they had.
 */
package com.obnomex.plugin.exoplayer.player

import android.net.Uri

import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.exoplayer.dash.manifest.ProgramInformation
import androidx.media3.exoplayer.dash.manifest.ServiceDescriptionElement
import androidx.media3.exoplayer.dash.manifest.UtcTimingElement

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.JSONUncheckedException
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.player.data.config.PlayerConfigImpl

import javax.inject.Inject

import com.obnomex.feature.player.domain.config.PlayerConfig

/**
 * [DashManifestParser] that fills in a missing UTC timing of dynamic manifests with the default from config.
 */
class CustomDashManifestParser @Inject constructor(
    private val playerConfig: PlayerConfig,
) : DashManifestParser() {

    override fun buildMediaPresentationDescription(
        elapsedRealtimeOffset: Long,
        availabilityStartTime: Long,
        durationMs: Long,
        dynamic: Boolean,
        minBufferTimeMs: Long,
        minUpdateTimeMs: Long,
        timeShiftBufferDepthMs: Long,
        suggestedPresentationDelayMs: Long,
        programInformation: ProgramInformation?,
        utcTiming: UtcTimingElement?,
        serviceDescription: ServiceDescriptionElement?,
        location: Uri?,
        periods: List<Period>,
    ): DashManifest {
        // A dynamic manifest with no UTCTiming takes the config path. A static manifest with no
        // UTCTiming falls to the else branch and stays null.
        val newUtcTiming = if (dynamic && utcTiming == null) {
            // Throws ClassCastException unless the config is a PlayerConfigImpl over a ConfigImpl.
            // This is reached only for dynamic manifests that lack timing.
            val values = ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getAppLaunchValues()
            // A missing key or malformed JSON in the launch values is not fatal; the manifest is
            // then built without UTC timing.
            val utcConfig = try {
                ConfigImpl.getDefaultDashUtcTimingObject(values)
            } catch (exception1: MissingAppLaunchKeyException) {
                null
            } catch (exception2: JSONUncheckedException) {
                null
            }
            if (utcConfig != null) {
                val scheme = utcConfig.optString("scheme")
                val value = utcConfig.optString("value")
                // Both parts are required. If either is empty, no element is built, rather than
                // one with a blank scheme or value.
                if (scheme.isNotEmpty() && value.isNotEmpty()) {
                    UtcTimingElement(scheme, value)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            utcTiming
        }

        // The arguments must keep the constructor's order, with only the UTC timing slot replaced.
        return DashManifest(
            elapsedRealtimeOffset,
            availabilityStartTime,
            durationMs,
            dynamic,
            minBufferTimeMs,
            minUpdateTimeMs,
            timeShiftBufferDepthMs,
            suggestedPresentationDelayMs,
            programInformation,
            newUtcTiming,
            serviceDescription,
            location,
            periods
        )
    }
}
