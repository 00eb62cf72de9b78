/*
 * Drives the TV ad overlay during ad playback. bind wires the play/pause and link listeners, hides
 * the skip button and shows the play button only while paused. updatePill then refreshes the pill
 * with a countdown, an ad index and count, and a progress fraction drawn from adSlot, gated by
 * config flags read on every call. The fields title, adSlot, thresholdReached and countdownShown
 * carry state between updatePill calls, and reset clears them and the pill so the next ad starts
 * fresh. Factory lets injection supply config and context while the caller provides the view.
 */
package com.obnomex.feature.player.presentation.control.ad

import player.AdPlayingControlView2 as AdPlayingControlView
import app.ads.AdSlot
import android.content.Context
import android.view.View
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.feature.player.presentation.tv.control.ad.TvAdPlayingControlView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.Playing
import com.obnomex.feature.player.domain.config.PlayerConfig
import time.formatDuration
import player.base.BasePlayer

/**
 * Assumes the view is a TvAdPlayingControlView, the player a BasePlayer and the config a
 * PlayerConfigImpl backed by a ConfigImpl; any other implementation throws ClassCastException.
 */
class AdPlayingControlViewHandler(
    private val context: Context,
    val playerConfig: PlayerConfig,
    val view: AdPlayingControlView,
) {
    /**
     * Injected holder that pairs config and context with a view only known at runtime; create
     * builds a new handler on every call.
     */
    class Factory @Inject constructor(
        val playerConfig: PlayerConfig,
        val context: Context,
    ) {
        fun create(view: AdPlayingControlView): AdPlayingControlViewHandler {
            return AdPlayingControlViewHandler(
                context = context,
                playerConfig = playerConfig,
                view = view
            )
        }
    }

    internal var title: String? = null
    /**
     * Not assigned in bind; updatePill reads its ad for end time, duration, index and count, and
     * its type to hide the counter for jingles.
     */
    internal var adSlot: AdSlot? = null

    /**
     * Latches true once a position of 500 or more is seen, switching pill animations from 0 to
     * 1000 ms until reset.
     */
    private var thresholdReached = false
    /**
     * Becomes true after the first update with a known ad; from then on updates stop whenever the
     * player is not Playing.
     */
    private var countdownShown = false

    init {
        // Reads the view's up button as soon as the handler is created
        view.upButton
    }

    fun bind(mediaPlayer: MediaPlayer?, title: String? = null, linkClickListener: View.OnClickListener? = null) {
        this.title = title
        // The pill starts with only the title, and only when the pill flag is on; text and
        // progress are cleared.
        val pillTitle = if (((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerAdPillEnabled")) title else null
        val playPauseClickListener = PlayPauseClickListener(mediaPlayer)

        val tvView = view as TvAdPlayingControlView
        tvView.updatePill(pillTitle, null, 0f, null, true)
        val playButton = tvView.controlButton
        playButton.setOnClickListener(playPauseClickListener)
        tvView.linkClickListener = linkClickListener
        val callToActionView = tvView.skipButton
        // The skip button starts hidden, unfocusable and unclickable with zero progress on every
        // bind.
        callToActionView.visibility = View.INVISIBLE
        callToActionView.isFocusable = false
        callToActionView.clearFocus()
        callToActionView.isClickable = false
        callToActionView.progress = 0f

        // With a null player only the view setup above runs.
        return mediaPlayer?.let { player ->
            when ((player as BasePlayer).status) {
                is Paused -> {
                    playButton.visibility = View.VISIBLE
                    playButton.requestFocus()
                }
                else -> playButton.visibility = View.GONE
            }
            // The player's latency is passed as the position argument.
            updatePill(player, player.latency)
        } ?: Unit
    }

    fun reset() {
        title = null
        adSlot = null
        thresholdReached = false
        countdownShown = false
        val adPill = (view as TvAdPlayingControlView).pill
        adPill.progress = 0f
        adPill.firstText = null
        adPill.secondText = null
        adPill.visibility = View.INVISIBLE
    }

    fun updatePill(mediaPlayer: MediaPlayer, position: Long) {
        val config = (playerConfig as PlayerConfigImpl).config as ConfigImpl
        if (config.getBoolean("playerAdPillEnabled") &&
            (
                config.getBoolean("playerAdPillCountdownEnabled") ||
                    config.getBoolean("playerAdPillAdCountEnabled")
                ) &&
            ((mediaPlayer as BasePlayer).status is Playing || !countdownShown)
        ) {
            if (!thresholdReached) {
                thresholdReached = position >= 500
            }
            val timeSinceAdStart = adSlot?.ad?.let { ad ->
                (ad.endMs - position).coerceAtLeast(0)
            }
            val duration = adSlot?.ad?.durationMs
            val adCount = adSlot?.ad?.adsCount
            val index = adSlot?.ad?.adIndex
            val animationDuration = if (thresholdReached) 1000 else 0
            var text = ""
            if (config.getBoolean("playerAdPillCountdownEnabled") && timeSinceAdStart != null) {
                text += timeSinceAdStart.formatDuration(TimeUnit.MILLISECONDS)
            }
            if (config.getBoolean("playerAdPillCountdownEnabled") &&
                config.getBoolean("playerAdPillAdCountEnabled")
            ) {
                // The separator is added whenever both flags are on, even if the countdown or
                // index text is absent.
                text += context.getString(R.string.player_ad_countdown_separator)
            }
            if (config.getBoolean("playerAdPillAdCountEnabled") && index != null) {
                text += "$index ${context.getString(R.string.player_ad_count_separator)} $adCount"
            }
            // Example: endMs 30000, position 20000 and durationMs 30000 give 10000 ms left and
            // (30000 - 10000) / 30000 ≈ 0.67 progress.
            val value = if (config.getBoolean("playerAdPillCountdownEnabled") &&
                duration != null &&
                timeSinceAdStart != null
            ) {
                (duration - timeSinceAdStart).toFloat() / duration
            } else {
                0f
            }
            val style = tween<Float>(durationMillis = animationDuration, easing = FastOutSlowInEasing)
            val displayCounter = adSlot?.adType != AdType.JINGLE
            (view as TvAdPlayingControlView).updatePill(title, text, value, style, displayCounter)
            if (timeSinceAdStart != null) {
                countdownShown = true
            }
        }
    }
}
