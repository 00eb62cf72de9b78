/*
 * Builds app, device and player diagnostics and publishes them as Visible or Hidden through a
 * state flow. Each playback position callback rebuilds the snapshot, which the UI reads from
 * diagnosticViewState. Nothing shows until the caller sets diagnosticViewActive and the config
 * flag is on.
 */
package com.obnomex.feature.player.presentation.mediaplayer

import analytics.PlayerDiagnosticTaggingPlan
import androidx.lifecycle.ViewModel
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.mediaplayer.usecase.GetAppVersionNameUseCase
import com.obnomex.feature.player.domain.mediaplayer.usecase.GetDeviceVolumeUseCase
import com.obnomex.feature.player.domain.settings.usecase.IsLimitWidevineToL3UseCase
import diagnostics.DeviceMetrics
import diagnostics.DiagnosticData
import diagnostics.Hidden
import diagnostics.InformationMetrics
import diagnostics.Visible
import drm.DrmResult
import drm.DrmSecurityProbe
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.player4.MediaPlayer
import app.player4.PlaybackPositionListener
import com.obnomex.feature.player.domain.config.PlayerConfig

class DiagnosticViewModel @Inject constructor(
    private val playerConfig: PlayerConfig,
    private val isLimitWidevineToL3UseCase: IsLimitWidevineToL3UseCase,
    private val getDeviceVolumeUseCase: GetDeviceVolumeUseCase,
    val playerDiagnosticTaggingPlan: PlayerDiagnosticTaggingPlan,
    private val getAppVersionNameUseCase: GetAppVersionNameUseCase,
) : ViewModel(), PlaybackPositionListener {

    // Set from outside; reset when the diagnostic view is disabled in the config
    var diagnosticViewActive = false
    /**
     * Holds either Hidden or Visible wrapping a DiagnosticData, and starts as Hidden until the
     * first post.
     */
    private val state = MutableStateFlow<Any>(Hidden)
    val diagnosticViewState: StateFlow<Any> = state.asStateFlow()

    /**
     * Read once at construction: the DRM security level on success, or the failure reason
     * otherwise.
     */
    private val sessionId = when (val securityLevel = DrmSecurityProbe.getSecurityLevel()) {
        is DrmResult.Success -> securityLevel.level
        is DrmResult.Failure -> securityLevel.reason
    }

    fun postDiagnostics(mediaPlayer: MediaPlayer?) {
        // Requires playerConfig to be a PlayerConfigImpl whose config is a ConfigImpl, or the
        // casts throw ClassCastException.
        state.value = if (((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerDiagnosticViewEnabled") && diagnosticViewActive) {
            // With a null player, the three player-derived metrics are null while the app and
            // device metrics are still filled; time reads like 09:05:07.
            val x: DiagnosticData = DiagnosticData(
                informationMetrics = InformationMetrics(
                    appVersion = getAppVersionNameUseCase.versionName,
                    date = LocalDate.now().toString(),
                    time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                    timezone = ZoneId.systemDefault().id,
                ),
                deviceMetrics = DeviceMetrics(sessionId, isLimitWidevineToL3UseCase.isWidevineLimitedToL3(), getDeviceVolumeUseCase.getVolumeLevel().percentVolume),
                playerMetrics = mediaPlayer?.videoQuality,
                audioMetrics = mediaPlayer?.audioTrack,
                videoMetrics = mediaPlayer?.currentTrack
            )
            Visible(x)
        } else {
            // Once the config flag is off, this stays false, so turning the flag back on does not
            // show the view again until the caller sets it.
            diagnosticViewActive = false
            Hidden
        }
    }

    /**
     * The position is ignored; the snapshot and its clock fields refresh as often as the player
     * reports its position.
     */
    override fun onPlaybackPosition(player: MediaPlayer?, position: Long) {
      postDiagnostics(player)
    }
}
