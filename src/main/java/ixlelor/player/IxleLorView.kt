/*
 * Player plugin that hosts the overlay SDK over an ExoPlayer. It parses its config once at
 * construction. start() builds the overlay manager in the container, registers the receiver and
 * pushes the current player state. The receiver, the player listener and
 * onControlsVisibilityChanged share the flags uiReady, overlayHidden, controlsVisible and
 * playerReady. release() tears down the manager and the receiver and resets all four flags, so
 * each start begins hidden until the UI reports ready.
 */
package ixlelor.player

import com.squareup.moshi.Moshi
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.player.plugin.BasePlayerPlugin
import app.player4.PlayerState
import player.PlayerState as SdkPlayerState
import app.player4.PlayerHost
import broadcast.BroadcastHelper
import callbacks.PlayerOverlayTaggingPlan
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.plugin.ixlelor.model.IxleLorConfig
import com.obnomex.plugin.ixlelor.model.IxleLorData
import app.rentalor.IxleLorManager
import com.obnomex.utils.logging.StackTraceTaggingPlan

public class IxleLorView(
	context: Context,
	playerConfig: PlayerConfig,
	stackTraceTaggingPlan: StackTraceTaggingPlan,
	val playerOverlayTaggingPlan: PlayerOverlayTaggingPlan,
	val useAlternateSource: Boolean
) : BasePlayerPlugin(context), PlayerHost, IxleLorCallback {
	/**
	 * Set by the player listener on its first ready state so the ready broadcast fires once;
	 * release() clears it.
	 */
	var playerReady: Boolean = false
	var controlsVisible: Boolean = false
	var uiReady: Boolean = false
	var overlayHidden: Boolean = false
	var visibilityListener: ((Boolean) -> Unit)? = null
	var ixleLorHandler: IxleLorManager? = null
	var broadcastReceiver: IxleLorReceiver? = null
	var started: Boolean = false
	var eventId: String? = null
	var eventKey: String? = null
	var container: FrameLayout? = null
	var player: ExoPlayer? = null
	/**
	 * When null, start() does nothing.
	 */
	val config: IxleLorConfig?
	val callback: IxleLorCallback
	val playerListener: IxleLorPlayerListener

	/**
	 * A missing "playerIxleLorConfig" key leaves config null silently. Any other failure, such as
	 * unexpected config types or bad JSON, is reported and also leaves config null.
	 */
	init {
		var parsedConfig: IxleLorConfig? = null
		try {
			val adapter = Moshi.Builder().build().adapter(IxleLorConfig::class.java)
			val values: Map<String, String> = ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getAppLaunchValues()
			var json: String? = null
			try {
				json = ConfigImpl.getRequiredValue(values, "playerIxleLorConfig")
			} catch (e: MissingAppLaunchKeyException) {
			}
			if (json != null) {
				parsedConfig = adapter.fromJson(json)
			}
		} catch (e: Exception) {
			stackTraceTaggingPlan.trackError(e, emptyMap())
		}
		config = parsedConfig
		callback = this
		playerListener = IxleLorPlayerListener(this)
	}

	public override fun onVisibilityChanged(visible: Boolean) {
		val listener: ((Boolean) -> Unit)? = visibilityListener
		if (listener != null) {
			listener.invoke(visible)
		}
	}

	public override fun onPlayerStateChanged(state: PlayerState) {
	}

	public override fun onPositionChanged(position: Long) {
	}

	public override fun seekTo(timecode: Long) {
		player?.seekTo(timecode)
	}

	public override fun setState(playerState: SdkPlayerState) {
		when (playerState) {
			SdkPlayerState.PLAYING -> player?.play()
			SdkPlayerState.PAUSED -> player?.pause()
			else -> {}
		}
	}

	public fun start(data: IxleLorData) {
		// Both a container and a parsed config are required; otherwise nothing is set up or
		// reported.
		val container: FrameLayout = this.container ?: return
		val config: IxleLorConfig = this.config ?: return
		eventId = data.programId
		// The alternate source switches the key to the TV project id; the program id is always the
		// event id.
		eventKey = if (useAlternateSource) data.tvProjectId else data.projectId
		val handler = IxleLorManager(context, container, config.accountId, eventKey, eventId, config.env, null, this)
		val receiver = IxleLorReceiver(callback)
		val filter = IntentFilter()
		filter.addAction("ixlelor.ready")
		filter.addAction("ixlelor.error")
		filter.addAction("ixlelor.bridge.app.status")
		filter.addAction("ixlelor.bridge.message")
		// The receiver is registered before the manager starts, so it is already listening for the
		// four actions.
		BroadcastHelper.register(context, receiver, filter)
		broadcastReceiver = receiver
		handler.start()
		ixleLorHandler = handler
		val player: ExoPlayer? = this.player
		if (player != null) {
			// Pushes the current state right away, since the player may already be playing and no
			// state callback would follow.
			playerListener.handlePlaybackState(player.playbackState)
		}
		playerOverlayTaggingPlan.reportStart(eventId, eventKey)
	}

	/**
	 * The overlay shows only once the UI has reported ready, while controls are hidden and the app
	 * has not hidden it.
	 */
	public fun canShowView(): Boolean {
		return !controlsVisible && uiReady && !overlayHidden
	}

	public fun onControlsVisibilityChanged(visible: Boolean) {
		val controls: String = if (visible) "visible" else "hidden"
		val intent = Intent("ixlelor.player.stage")
		intent.putExtra("controls", controls)
		BroadcastHelper.send(context, intent)
		// The flag is stored before canShowView reads it, so hiding the controls can reveal the
		// overlay in the same call.
		controlsVisible = visible
		if (visible) {
			container?.setVisibility(View.INVISIBLE)
		} else if (canShowView()) {
			container?.setVisibility(View.VISIBLE)
		}
	}

	/**
	 * Keeps container, player and config, so start() can run again after release. Calling it twice
	 * is harmless, because the receiver and manager are null-checked.
	 */
	public fun release() {
		val receiver: IxleLorReceiver? = broadcastReceiver
		if (receiver != null) {
			BroadcastHelper.unregister(context, receiver)
		}

		broadcastReceiver = null
		container?.setVisibility(View.INVISIBLE)

		ixleLorHandler?.destroy()

		ixleLorHandler = null
		eventId = null
		eventKey = null
		uiReady = false
		overlayHidden = false
		controlsVisible = false
		playerReady = false
	}
}
