/*
 * Connects a Media3 ExoPlayer to the analytics PlayerAdapter by registering as both
 * Player.Listener and AnalyticsListener. It turns playback-state, play/pause,
 * position-discontinuity and error callbacks into fire* lifecycle events, and answers metric
 * queries (playhead, bitrate, duration, rendition, throughput) by reading player state through
 * runOnPlayerThreadSync on the player's application looper. A polling join timer, started from
 * fireStart and from discontinuities, watches the playhead move past a recorded baseline and then
 * fires join. While the linked video adapter reports an ad break, buffer, error, pause and resume
 * events go to its ad adapter instead. Counters filled by analytics callbacks (dropped frames,
 * bytes, codecs) are attached to stop and then cleared by reset.
 */
package com.npaw.media3.exoplayer

import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.MediaLoadData
import android.content.Context
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Format
import androidx.media3.exoplayer.ExoPlayer
import com.npaw.analytics.utils.Log.analytics
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.analytics.video.player.PlayerInfo
import com.npaw.analytics.video.player.media3.handleMedia3PlayerError
import com.npaw.core.util.Timer
import com.npaw.core.util.StringUtil
import com.npaw.core.util.thread.TaskUtil
import com.npaw.shared.extensions.Log
import java.io.IOException
import java.lang.reflect.Modifier
import java.util.TimerTask
import androidx.media3.common.MediaItem
import r2.G_2
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import r2.k_2

/**
 * Construction attaches the adapter to the player at once through init, so the player's
 * application looper must accept work when this object is created. The player becomes the base
 * adapter's player, with null as the second base argument.
 */
open class Media3ExoPlayerAdapter(context: Context, player: ExoPlayer) :
    PlayerAdapter<ExoPlayer>(player, null), PlayerInfo, Player.Listener, AnalyticsListener {

    /**
     * When true, every onMediaItemTransition calls fireStart, whatever the transition reason.
     */
    private var autoPlayOnTransition = false

    /**
     * Gate for the skip-next-buffer window. Only enableLegacyBufferBehaviour sets it, and the code
     * here never sets it back to false.
     */
    private var legacyBufferBehaviour = false
    /**
     * When true, each skip helper also records an event name in lastRelevantEvent, and
     * stateChangedBuffering sends that name in place of a buffer begin.
     */
    private var fireRelatedEventBufferBehaviour = false
    /**
     * Armed by legacySkipNextBufferInsideTimePeriod and cleared by the timer task, by
     * stateChangedBuffering, or by both. It is volatile because the timer thread and the player
     * thread both write it.
     */
    @Volatile
    private var skipNextBuffer = false
    /**
     * Set by onPlayerError so that the IDLE state following an error does not fire a stop.
     * stateChangedIdle consumes it once.
     */
    private var skipStateChangedIdle = false
    /**
     * Polls onJoin on each tick with interval argument 20. It is created in initJoinTimer and
     * destroyed in unregisterListeners.
     */
    private var joinTimer: Timer? = null
    /**
     * Playhead in seconds recorded on the first join-timer tick after a (re)start. Null means the
     * next tick records a new baseline instead of comparing against one.
     */
    private var startPlayhead: Double? = null
    @Volatile
    private var skipNextBufferTimer: java.util.Timer? = null
    @Volatile
    private var lastRelevantEvent: String? = null
    /**
     * Media item index captured at fireStart. onPositionDiscontinuity compares the current index
     * with it to detect a change of item.
     */
    private var currentWindowIndex = 0

    /**
     * When true, REMOVE discontinuities never fire a stop, and the one-shot flag below is left
     * untouched.
     */
    private var ignoreMediaItemRemovals = false

    /**
     * One-shot exemption: the next REMOVE discontinuity clears this flag instead of firing a stop.
     */
    private var ignoreNextMediaItemRemoval = false

    /**
     * Content position in milliseconds. It is only refreshed while no ad plays, so during ads
     * getPlayhead keeps reporting the last content position.
     */
    private var lastPosition: Long = 0

    /**
     * Last positive bitrate seen. getBitrate returns it when the current read yields nothing.
     */
    private var lastBitrate: Long? = null

    /**
     * Sum of dropped frames reported since the last reset.
     */
    private var droppedFrames = 0

    /**
     * Running sum of totalBytesLoaded from every bandwidth estimate since the last reset.
     */
    private var totalBytesAccumulated = 0L

    /**
     * Latest bitrate estimate from onBandwidthEstimate. It is the throughput fallback when no
     * bandwidth meter is set.
     */
    private var bitrateEstimate = 0L

    /**
     * Optional meter supplied through setBandwidthMeter. When present, getThroughput reads from it
     * instead of bitrateEstimate.
     */
    private var bandwidthMeter: V2.e_2? = null

    /**
     * Codec strings taken from the latest input format callbacks. When they are null, the getters
     * fall back to the base class.
     */
    private var _videoCodec: String? = null

    private var _audioCodec: String? = null

    /**
     * Every field is declared above this block, so each holds its initial value before
     * registerListeners runs. A field added below this block would still hold its JVM default
     * during registration.
     */
    init {
        registerListeners()
    }

    /**
     * One-way switch: it turns legacy skipping on and sets whether skips send a related event. No
     * shown method turns legacy skipping off again.
     */
    fun enableLegacyBufferBehaviour(
        fireRelatedEvent: Boolean = false,
    ) {
        legacyBufferBehaviour = true
        fireRelatedEventBufferBehaviour = fireRelatedEvent
    }

    /**
     * Any existing timer is destroyed before a new one is built, so calling this again never
     * leaves two timers polling.
     */
    private fun initJoinTimer() {
        joinTimer?.destroy()

        joinTimer = Timer(object : Timer.TimerEventListener {
            // Each tick runs on the player thread and does nothing during an ad break. The first
            // tick stores the baseline; later ticks join once the playhead exceeds it. For
            // example, baseline 12.0 followed by a reading of 12.02 fires join.
            fun onJoin() {
                val player = getPlayer()
                if (player != null) {
                    runOnPlayerThreadSync(player) {
                        if (getVideoAdapter()?.getFlagsState()
                                ?.isAdBreakStarted() == true
                        ) {
                            return@runOnPlayerThreadSync
                        }

                        if (startPlayhead == null) {
                            startPlayhead = getPlayhead()
                        } else {
                            startPlayhead?.let { sph ->
                                if (this@Media3ExoPlayerAdapter.getPlayhead()?.let { playhead -> playhead > sph } == true) {
                                    this@Media3ExoPlayerAdapter.joinAndStopTimer()
                                }
                                // When the video adapter reports live, getPlayhead returns -1.0 on
                                // every tick, so the comparison above never passes. Reaching the
                                // READY state is then the way to join.
                                if (this@Media3ExoPlayerAdapter.isLive() || getVideoAdapter()?.isLive() == true) {
                                    // 3 is Player.STATE_READY
                                    if ((it as ExoPlayer).playbackState == 3) {
                                        this@Media3ExoPlayerAdapter.joinAndStopTimer()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The elapsed delta is ignored. Join detection relies only on playhead and state.
            override fun onTimerEvent(delta: Long) {
                onJoin()
            }
        }, 20)
    }

    /**
     * Join is fired only for a started view that has not joined yet. In either case the timer
     * stops, so polling ends at the first tick that reaches this method.
     */
    private fun joinAndStopTimer() {
        if (flags.isStarted.get() && !flags.isJoined.get()) {
            fireJoin()
            Log.analytics.debug("Detected join time at playhead: ${this@Media3ExoPlayerAdapter.getPlayhead()}")
            if (this@Media3ExoPlayerAdapter.joinTimer != null) {
                this@Media3ExoPlayerAdapter.joinTimer?.stop()
            }
        } else {
            joinTimer?.stop()
        }
    }

    /**
     * Does nothing unless legacy behaviour is enabled. Otherwise it arms skipNextBuffer for period
     * milliseconds, and a new call replaces the pending window. For example, calls at t=0 and
     * t=600 with the default 1000 cancel the first timer, and the flag clears at t=1600.
     */
    fun legacySkipNextBufferInsideTimePeriod(period: Long = 1_000L) {
        if (!legacyBufferBehaviour) return
        synchronized(this) {
        skipNextBufferTimer?.cancel()
        skipNextBufferTimer = null
        skipNextBuffer = true
        Log.analytics.debug("Skip Next Buffer inside TimePeriod: $period")

        // Each call creates its own non-daemon timer thread. The task cancels its timer when it
        // runs, which ends that thread.
        val timer = java.util.Timer("skipNextBufferPeriodTask", false)
        skipNextBufferTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@Media3ExoPlayerAdapter) {
                    timer.cancel()
                    // A task already waiting for the lock when its timer was cancelled must not
                    // clear a flag armed by a newer call. The identity check lets it return early.
                    if (skipNextBufferTimer !== timer) return
                    skipNextBuffer = false
                    // Clearing the pending event name as well means an expired window cannot send
                    // a stale event on a later buffer.
                    lastRelevantEvent = null
                }
            }
        }, period)
        }
    }

    /**
     * The stop is sent with playhead "-1". Because fireStop only fills keys that are missing, the
     * real playhead is not added. Nothing is sent while custom ad management is enabled.
     */
    private fun onDiscontinuityStop() {
        if (!isCustomAdManagementEnabled()) {
            fireStop(mutableMapOf("playhead" to "-1"))
        }
    }

    /**
     * Clears the per-view metrics after a stop. lastPosition and currentWindowIndex are not
     * touched here; resetPlayhead handles lastPosition.
     */
    private fun reset() {
        startPlayhead = null
        lastBitrate = null
        droppedFrames = 0
        totalBytesAccumulated = 0
        bitrateEstimate = 0
        _videoCodec = null
        _audioCodec = null
    }

    /**
     * Runs runnable through TaskUtil.runSyncIn on the player's application looper and returns its
     * result. Any Throwable is logged and becomes null, so every caller treats null as unknown and
     * falls back.
     */
    private fun <T> runOnPlayerThreadSync(player: ExoPlayer, runnable: (ExoPlayer) -> T?): T? {
        return try {
            TaskUtil.runSyncIn((player as ExoPlayer).applicationLooper) {
                runnable.invoke(player)
            }
        } catch (t: Throwable) {
            Log.analytics.error("[${getAdapterId()} - media3] runOnPlayerThreadSync failed: $t")
            null
        }
    }

    /**
     * Opens a skip window when audio is enabled after join. With related events enabled, that
     * buffer is reported as this named event instead.
     */
    private fun skipBufferDueToAudio() {
        if (legacyBufferBehaviour) {
            legacySkipNextBufferInsideTimePeriod()
            if (fireRelatedEventBufferBehaviour) {
                lastRelevantEvent = "skipBufferDueToAudio"
            }
        }
    }

    /**
     * Same as skipBufferDueToAudio, but for automatic transitions during an ad break, with its own
     * event name.
     */
    private fun skipBufferDueToDiscontinuity() {
        if (legacyBufferBehaviour) {
            legacySkipNextBufferInsideTimePeriod()
            if (fireRelatedEventBufferBehaviour) {
                lastRelevantEvent = "skipBufferDueToDiscontinuity"
            }
        }
    }

    /**
     * One READY transition is reported as join, then seek end, then buffer end. During an ad
     * break, fireBufferEnd here sends the buffer end to the ad adapter only when this adapter is
     * not buffering.
     */
    private fun stateChangedReady() {
        fireJoin()
        fireSeekEnd()
        fireBufferEnd()
    }

    /**
     * Registers this adapter on the player thread as both AnalyticsListener and Player.Listener.
     * That is why many callbacks below exist twice, once with an EventTime parameter and once
     * without.
     */
    open fun addListenersToPlayer() {
        val player = getPlayer()
        if (player != null) {
            runOnPlayerThreadSync(player) {
                (player as ExoPlayer).addAnalyticsListener((this@Media3ExoPlayerAdapter))
                player.addListener((this@Media3ExoPlayerAdapter))
            }
        }
    }

    /**
     * During an ad break the buffer begin goes only to the ad adapter, and the content-side base
     * call is skipped.
     */
    override fun fireBufferBegin(convertFromSeek: Boolean?, params: Map<String, String>?) {
        Log.analytics
            .verbose("[${getAdapterId()} - media3] fireBufferBegin: isAdBreakStarted - ${getVideoAdapter()?.getFlagsState()?.isAdBreakStarted()}, convertFromSeek - $convertFromSeek")
        if (getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true) {
            getVideoAdapter()?.getAdAdapter()
                ?.fireBufferBegin(convertFromSeek = convertFromSeek, params = params)
            return
        }
        super.fireBufferBegin(convertFromSeek = convertFromSeek, params = params)
    }

    /**
     * The ad adapter receives the buffer end only if content is not buffering. An open content
     * buffer is still closed on the content side, even inside an ad break.
     */
    override fun fireBufferEnd(params: Map<String, String>?) {
        Log.analytics
            .verbose("[${getAdapterId()} - media3] fireBufferEnd: isAdBreakStarted - ${getVideoAdapter()?.getFlagsState()?.isAdBreakStarted()}")
        if (getVideoAdapter()?.getFlagsState()
                ?.isAdBreakStarted() == true && !getFlagsState().isBuffering()
        ) {
            getVideoAdapter()?.getAdAdapter()?.fireBufferEnd(params)
            return
        }
        super.fireBufferEnd(params)
    }

    /**
     * During an ad break the error is sent only to the ad adapter.
     */
    override fun fireError(params: Map<String, String>?) {
        Log.analytics
            .verbose("[${getAdapterId()} - media3] fireError: isAdBreakStarted - ${getVideoAdapter()?.getFlagsState()?.isAdBreakStarted()}")
        if (getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true) {
            getVideoAdapter()?.getAdAdapter()?.fireError(params)
            return
        }
        super.fireError(params)
    }

    /**
     * Goes to the ad adapter only if this adapter is already paused and an ad break is running.
     * Any other pause goes to the content side.
     */
    override fun firePause(params: Map<String, String>?) {
        if (flags.isPaused.get() && getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true) {
            getVideoAdapter()?.getAdAdapter()?.firePause(params)
            return
        }
        super.firePause(params)
    }

    /**
     * Goes to the ad adapter only while an ad break runs and the ad adapter is paused. Otherwise
     * the content side resumes.
     */
    override fun fireResume(params: Map<String, String>?) {
        if (getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true &&
            getVideoAdapter()?.getAdAdapter()?.getFlagsState()?.isPaused() == true
        ) {
            getVideoAdapter()?.getAdAdapter()?.fireResume(params)
            return
        }
        super.fireResume(params)
    }

    /**
     * Records the current item index for discontinuity checks. The started check runs before
     * super.fireStart, so it sees the state from before this call, and the join timer starts only
     * for a view that is not yet started.
     */
    override fun fireStart(params: Map<String, String>?) {
        Log.analytics.verbose("[${getAdapterId()} - media3] fireStart")
        getCurrentWindowIndex()?.let { index ->
            currentWindowIndex = index
        }
        if (!getFlagsState().isStarted()) {
            joinTimer?.start()
        }
        super.fireStart(params)
    }

    /**
     * Fills in totalBytes, playhead, bitrate and droppedFrames only where the caller left them
     * missing, so values from the caller always win. Bitrate is always added, as "-1" when
     * unknown. reset runs after super, so the metrics are read before they are cleared.
     */
    override fun fireStop(params: MutableMap<String, String>?) {
        Log.analytics.verbose("[${getAdapterId()} - media3] fireStop")
        val innerParams = (params ?: mutableMapOf())
        if (innerParams["totalBytes"] == null) {
            getTotalBytes()?.let {
                innerParams["totalBytes"] = it.toString()
            }
        }

        if (innerParams["playhead"] == null) {
            getPlayhead()?.let {
                innerParams["playhead"] = it.toString()
            }
        }

        if (innerParams["bitrate"] == null) {
            innerParams["bitrate"] = getBitrate().toString()
        }

        if (innerParams["droppedFrames"] == null) {
            getDroppedFrames()?.let {
                innerParams["droppedFrames"] = it.toString()
            }
        }

        super.fireStop(innerParams)
        reset()
    }

    override fun fireStopAfterAdBreakStop() {
        super.fireStopAfterAdBreakStop()
    }

    /**
     * Ads are reported with the same resource URI as the content.
     */
    override fun getAdResource(): String? {
        return getResource()
    }

    override fun getAdapterVersion(): String {
        return "7.3.20"
    }

    override fun getAudioCodec(): String? {
        return _audioCodec ?: super.getAudioCodec()
    }

    fun getAutoPlayOnTransition(): Boolean {
        return this.autoPlayOnTransition
    }

    /**
     * Returns the meter set through setBandwidthMeter, or null.
     */
    fun getBandwidthMeter(): V2.e_2? {
        return bandwidthMeter
    }

    /**
     * Reads h, then j, from player.L and takes the first positive one. If that gives nothing and
     * the content is audio-only, it tries h and j of player.M. For example, reads of 0 then
     * 2500000 then null return -1, 2500000, 2500000.
     */
    override fun getBitrate(): Long {
        val player = getPlayer()
        var bitrate: Long? = null

        if (player != null) {
            bitrate = runOnPlayerThreadSync(player) {
                player.L?.let { formatData ->
                    if (formatData.h > 0) {
                        formatData.h.toLong()
                    } else if (formatData.j > 0) {
                        formatData.j.toLong()
                    } else {
                        null
                    }
                }
            }
        }

        // The second lookup runs only when the first produced no value. isOnlyAudio takes its own
        // pass on the player thread.
        if (bitrate == null && isOnlyAudio()) {
            val audioPlayer = getPlayer()
            if (audioPlayer != null) {
                bitrate = runOnPlayerThreadSync(audioPlayer) {
                    audioPlayer.M?.let { formatData ->
                        if (formatData.h?.let { it > 0 } == true) {
                            formatData.h?.toLong()
                        } else if (formatData.j?.let { it > 0 } == true) {
                            formatData.j?.toLong()
                        } else {
                            null
                        }
                    }
                }
            }
        }

        // Only positive values replace the cache, so a zero or missing read keeps the previous
        // bitrate.
        if (bitrate != null && bitrate > 0) {
            lastBitrate = bitrate
        }

        // -1 is the unknown value, returned until some read has produced a positive bitrate.
        return lastBitrate ?: -1L
    }

    fun getBitrateEstimate(): Long {
        return bitrateEstimate
    }

    /**
     * Null when there is no player or the read on the player thread fails.
     */
    open fun getCurrentWindowIndex(): Int? {
        return getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) { (player as ExoPlayer).currentMediaItemIndex }
        }
    }

    /**
     * Zero is reported as null, so fireStop leaves droppedFrames out instead of sending 0.
     */
    override fun getDroppedFrames(): Int? {
        if (droppedFrames > 0) {
            return this.droppedFrames
        }
        return null
    }

    /**
     * Converts milliseconds to seconds; for example, 90500 becomes 90.5. An unset duration, a
     * missing player or a failed read falls back to super.getDuration.
     */
    override fun getDuration(): Double? {
        getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) { (player as ExoPlayer).duration }?.let {
                if (it != /* C.TIME_UNSET */ -0x7FFFFFFFFFFFFFFF) {
                    return it / 1000.0
                }
            }
        }

        return super.getDuration()
    }

    /**
     * Converts w of player.L to a Double. The result is null when there is no player, the format
     * is missing or the read fails.
     */
    override fun getFramesPerSecond(): Double? {
        return getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) {
                it.L?.w?.toDouble()
            }
        }
    }

    fun getIgnoreMediaItemRemovals(): Boolean {
        return ignoreMediaItemRemovals
    }

    fun getIgnoreNextMediaItemRemoval(): Boolean {
        return ignoreNextMediaItemRemoval
    }

    fun getLastPosition(): Long {
        return lastPosition
    }

    /**
     * Only answers while the video adapter reports live; otherwise null. The player's current live
     * offset is returned as a Double with no scaling.
     */
    override fun getLatency(): Double? {
        return getPlayer()?.takeIf {
            getVideoAdapter()?.isLive() == true
        }?.let { player ->
            runOnPlayerThreadSync(player) {
                val exoPlayer = it as ExoPlayer
                val result = exoPlayer.currentLiveOffset
                result.toDouble()
            }
        }
    }

    /**
     * 0.0 while paused, otherwise the playback speed. 1.0 when there is no player or the read
     * fails.
     */
    override fun getPlayRate(): Double? {
        return if (flags.isPaused.get()) 0.0 else getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) {
                (it as ExoPlayer).playbackParameters.speed.toDouble()
            }
        } ?: 1.0
    }

    override fun getPlayerName(): String {
        return "Media3ExoPlayer"
    }

    /**
     * Starts from "1.0.0", then tries the public static field "a" of G_2. If that throws, it scans
     * G_2's static final String fields for a value matching the regex, such as "1.4.0" or
     * "1.4.0-rc01" but not "1.4" or "1.4.0-rc.1". Any failure keeps the current value, and the
     * result is always prefixed with "Media3ExoPlayer-".
     */
    override fun getPlayerVersion(): String {
        var version = "1.0.0"
        try {
            version = G_2::class.java.getField("a").get(null) as String
        } catch (t: Throwable) {
            try {
                val semverRegex = Regex("""\d+\.\d+\.\d+(?:-[a-zA-Z0-9]+)?""")
                val field = G_2::class.java.declaredFields.firstOrNull { field ->
                    field.type == String::class.java &&
                            Modifier.isStatic(field.modifiers) &&
                            Modifier.isFinal(field.modifiers) &&
                            (field.let { f ->
                                try {
                                    // Accessibility is forced so that private fields can be read
                                    // too. Fields whose read fails are treated as non-matching.
                                    f.isAccessible = true
                                    val value = f.get(null) as? String
                                    value != null && semverRegex.matches(value)
                                } catch (e: Throwable) {
                                    false
                                }
                            })
                }
                if (field != null) {
                    version = field.get(null) as String
                }
            } catch (e: Throwable) {
                // Ignore error
            }
        }
        return "Media3ExoPlayer-$version"
    }

    /**
     * Live content always reports -1.0. Otherwise lastPosition is refreshed only while no ad
     * plays, and it is converted to seconds; for example, 12345 ms gives 12.345.
     */
    override fun getPlayhead(): Double? {
        if (getVideoAdapter()?.isLive() == true) {
            return -1.0
        }
        getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) {
                if (!isExoPlayerPlayingAd()) {
                    setLastPosition((player as ExoPlayer).currentPosition)
                }
            }
        }
        return lastPosition.toDouble() / 1000.0
    }

    /**
     * Builds the rendition from v and u of player.L plus a bitrate. getBitrate is used when
     * positive; otherwise j of the same object is used, since getBitrate returns -1 when unknown.
     */
    override fun getRendition(): String? {
        return getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) {
                it.L?.let { _format ->
                    StringUtil.rendition(
                        _format.v.toLong(),
                        _format.u.toLong(),
                        getBitrate().toDouble().takeIf { bitrate -> bitrate > 0.0 } ?: _format.j.toDouble()
                    )
                }
            }
        }
    }

    /**
     * Looks up the current item in the timeline. The result is null when the timeline is empty,
     * the item has no local configuration, or the read fails.
     */
    override fun getResource(): String? {
        return getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) {
                with(it as ExoPlayer) {
                    val timeline = currentTimeline
                    val mediaItem = if (timeline.isEmpty) {
                        null
                    } else {
                        timeline.getWindow(
                            currentMediaItemIndex,
                            Timeline.Window(),
                            0
                        ).mediaItem
                    }
                    mediaItem?.localConfiguration?.uri?.toString()
                }
            }
        }
    }

    /**
     * With a meter set, reads field k of the meter cast to V2.l_2 while holding the meter's
     * monitor. Without one, it returns bitrateEstimate if positive, else -1.
     */
    override fun getThroughput(): Long? {
        return (bandwidthMeter?.let {
            synchronized(it) {
                (it as V2.l_2).k
            }
        } ?: if (bitrateEstimate > 0) { bitrateEstimate } else { -1 })
    }

    /**
     * Same timeline lookup as getResource, but returns the item's metadata title. The result is
     * null when any step is absent.
     */
    override fun getTitle(): String? {
        return getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) {
                with(it as ExoPlayer) {
                    val timeline = currentTimeline
                    val mediaItem = if (timeline.isEmpty) {
                        null
                    } else {
                        timeline.getWindow(
                            currentMediaItemIndex,
                            Timeline.Window(),
                            0
                        ).mediaItem
                    }
                    mediaItem?.mediaMetadata?.title?.toString()
                }
            }
        }
    }

    fun getTotalBytesAccumulated(): Long {
        return totalBytesAccumulated
    }

    override fun getVideoCodec(): String? {
        return _videoCodec ?: super.getVideoCodec()
    }

    /**
     * Checks the base adapter's ad state first and asks the player only when that is false.
     * Returns false when the player cannot be read.
     */
    open fun isExoPlayerPlayingAd(): Boolean {
        if (isPlayingAd()) {
            return true
        }

        return getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) {
                (it as ExoPlayer).isPlayingAd
            }
        } ?: false
    }

    /**
     * Evaluated on the player thread through the f3.d_2 cast. Returns false when there is no
     * player or the call fails.
     */
    override fun isLive(): Boolean {
        return getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) {
                (it as f3.d_2).d()
            }
        } ?: false
    }

    /**
     * Folds over every format of every group in it.e0.h into a pair of flags (saw video, saw
     * audio). The result is true only if audio was seen and video never was. For example, groups
     * holding only audio formats give true, one video format anywhere gives false, and no formats
     * at all give false.
     */
    fun isOnlyAudio(): Boolean {
        val player = getPlayer()
        if (player != null) {
            return runOnPlayerThreadSync(player) {
                val trackGroups = it.e0.h
                (0 until trackGroups.a).fold(false to false) { trackSet, groupIndex ->
                    val group = trackGroups.a(groupIndex)
                    (0 until group.a).fold(trackSet.first to trackSet.second) { trackTypeArray, formatIndex ->
                        val format = group.d[formatIndex]
                        // A format whose n contains "video" counts as video even if it also
                        // contains "audio". Once a flag is set, later formats never clear it.
                        when {
                            format.n?.contains("video") == true -> true to trackTypeArray.second
                            format.n?.contains("audio") == true -> trackTypeArray.first to true
                            else -> trackTypeArray
                        }
                    }
                }.let { (videoTrack, audioTrack) ->
                    return@runOnPlayerThreadSync audioTrack && !videoTrack
                }
            } ?: false
        }
        return false
    }

    open fun onAudioAttributesChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, audioAttributes: r2.e_2?) {
        // Not implemented
    }

    override fun onAudioCodecError(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, error: Exception?) {
        // Not implemented
    }

    @Suppress("DEPRECATION")
    override fun onAudioDecoderInitialized(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
        decoderName: String?,
        initializationDurationMs: Long
    ) {
        // Not implemented
    }

    override fun onAudioDecoderReleased(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, decoderName: String?) {
        // Not implemented
    }

    override fun onAudioDisabled(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, counters: DecoderCounters?) {
        // Not implemented
    }

    override fun onAudioEnabled(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, counters: DecoderCounters?) {
        // Not implemented
    }

    /**
     * Keeps k of the newest audio input format. Each change replaces it, and reset clears it after
     * a stop.
     */
    override fun onAudioInputFormatChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        _audioCodec = format.k
    }

    override fun onAudioPositionAdvancing(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, playoutStartSystemTimeMs: Long) {
        // Not implemented
    }

    open fun onAudioSessionIdChanged(audioSessionId: Int) {
        // Not implemented
    }

    override fun onAudioSinkError(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, error: Exception?) {
        // Not implemented
    }

    override fun onAudioTrackInitialized(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, audioTrackConfig: AudioSink.AudioTrackConfig?) {
        // Not implemented
    }

    override fun onAudioTrackReleased(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, audioTrackConfig: AudioSink.AudioTrackConfig?) {
        // Not implemented
    }

    override fun onAudioUnderrun(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        // Not implemented
    }

    override fun onAvailableCommandsChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, availableCommands: Player.Commands?) {
        // Not implemented
    }

    /**
     * Bytes from each callback are added to the running total; for example, 200000 then 350000
     * give 550000. The estimate itself is overwritten each time.
     */
    override fun onBandwidthEstimate(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        totalBytesAccumulated += totalBytesLoaded
        this.bitrateEstimate = bitrateEstimate
    }

    @Suppress("DEPRECATION")
    override fun onCues(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, cues: List<*>?) {
        // Not implemented
    }

    open fun onDeviceInfoChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, deviceInfo: k_2?) {
        // Not implemented
    }

    open fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // Not implemented
    }

    override fun onDownstreamFormatChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, mediaLoadData: MediaLoadData?) {
        // Not implemented
    }

    override fun onDrmKeysLoaded(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?) {
        // Not implemented
    }

    override fun onDrmKeysRemoved(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?) {
        // Not implemented
    }

    override fun onDrmKeysRestored(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?) {
        // Not implemented
    }

    @Suppress("DEPRECATION")
    override fun onDrmSessionAcquired(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?) {
        // Not implemented
    }

    override fun onDrmSessionManagerError(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, error: Exception?) {
        // Not implemented
    }

    override fun onDrmSessionReleased(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?) {
        // Not implemented
    }

    /**
     * Adds each batch to the total, so reports of 3 and then 5 give 8.
     */
    override fun onDroppedVideoFrames(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        this.droppedFrames += droppedFrames
    }

    /**
     * This Player.Listener overload does nothing. The AnalyticsListener onEvents overload further
     * down is the one that reacts.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        // Not implemented
    }

    override fun onIsLoadingChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, isLoading: Boolean) {
        // Not implemented
    }

    override fun onIsPlayingChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, isPlaying: Boolean) {
        // Not implemented
    }

    override fun onLoadCanceled(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        // Not implemented
    }

    override fun onLoadCompleted(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        // Not implemented
    }

    override fun onLoadError(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
        loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
        error: IOException?,
        wasCanceled: Boolean
    ) {
        // Not implemented
    }

    override fun onLoadStarted(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        // Not implemented
    }

    @Suppress("DEPRECATION")
    override fun onLoadingChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, isLoading: Boolean) {
        // Not implemented
    }

    open fun onMaxSeekToPreviousPositionChanged(
        maxSeekToPreviousPositionMs: Long
    ) {
        // Not implemented
    }

    override fun onMediaItemTransition(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, mediaItem: MediaItem?, reason: Int) {
        // Not implemented
    }

    override fun onMediaMetadataChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, mediaMetadata: MediaMetadata?) {
        // Not implemented
    }

    override fun onMetadata(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, metadata: Metadata?) {
        // Not implemented
    }

    override fun onPlayWhenReadyChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, playWhenReady: Boolean, reason: Int) {
        // Not implemented
    }

    override fun onPlaybackParametersChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, playbackParameters: PlaybackParameters?) {
        // Not implemented
    }

    override fun onPlaybackStateChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, state: Int) {
        // Not implemented
    }

    override fun onPlaybackSuppressionReasonChanged(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
        playbackSuppressionReason: Int
    ) {
        // Not implemented
    }

    override fun onPlayerError(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, error: PlaybackException?) {
        // Not implemented
    }

    override fun onPlayerErrorChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, error: PlaybackException?) {
        // Not implemented
    }

    override fun onPlayerReleased(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?) {
        // Not implemented
    }

    @Suppress("DEPRECATION")
    override fun onPlayerStateChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, playWhenReady: Boolean, playbackState: Int) {
        // Not implemented
    }

    open fun onPlaylistMetadataChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, playlistMetadata: MediaMetadata?) {
        // Not implemented
    }

    @Suppress("DEPRECATION")
    override fun onPositionDiscontinuity(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, reason: Int) {
        // Not implemented
    }

    override fun onRenderedFirstFrame(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, output: Any?, renderTimeMs: Long) {
        // Not implemented
    }

    open fun onRepeatModeChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, repeatMode: Int) {
        // Not implemented
    }

    open fun onSeekBackIncrementChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, seekBackIncrementMs: Long) {
        // Not implemented
    }

    open fun onSeekForwardIncrementChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, seekForwardIncrementMs: Long) {
        // Not implemented
    }

    @Suppress("DEPRECATION")
    override fun onSeekStarted(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?) {
        // Not implemented
    }

    open fun onShuffleModeChanged(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
        shuffleModeEnabled: Boolean
    ) {
        // Not implemented
    }

    override fun onSkipSilenceEnabledChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, skipSilenceEnabled: Boolean) {
        // Not implemented
    }

    override fun onSurfaceSizeChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, width: Int, height: Int) {
        // Not implemented
    }

    override fun onTimelineChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, reason: Int) {
        // Not implemented
    }

    override fun onTrackSelectionParametersChanged(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
        parameters: TrackSelectionParameters?
    ) {
        // Not implemented
    }

    override fun onTracksChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, tracks: Tracks?) {
        // Not implemented
    }

    override fun onUpstreamDiscarded(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, mediaLoadData: MediaLoadData?) {
        // Not implemented
    }

    override fun onVideoCodecError(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, error: Exception?) {
        // Not implemented
    }

    @Suppress("DEPRECATION")
    override fun onVideoDecoderInitialized(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
        decoderName: String?,
        initializationDurationMs: Long
    ) {
        // Not implemented
    }

    override fun onVideoDecoderReleased(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, decoderName: String?) {
        // Not implemented
    }

    override fun onVideoDisabled(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, counters: DecoderCounters?) {
        // Not implemented
    }

    override fun onVideoEnabled(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, counters: DecoderCounters?) {
        // Not implemented
    }

    override fun onVideoFrameProcessingOffset(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {
        // Not implemented
    }

    override fun onVideoInputFormatChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        _videoCodec = format.k
    }

    @Suppress("DEPRECATION")
    override fun onVideoSizeChanged(
        eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // Not implemented
    }

    open fun onVolumeChanged(volume: Float) {
        // Not implemented
    }

    /**
     * Final so the order stays fixed: base registration first, then attaching to the player, then
     * the join timer. A fireStart before initJoinTimer finds joinTimer null and starts no timer.
     */
    final override fun registerListeners() {
        super.registerListeners()
        addListenersToPlayer()
        initJoinTimer()
    }

    /**
     * Runs on the player thread. Two of its three player calls receive this adapter, the same
     * object that addListenersToPlayer registered.
     */
    open fun removeListenersFromPlayer() {
        getPlayer()?.let { player ->
            runOnPlayerThreadSync(player) {
                player.m.e(this@Media3ExoPlayerAdapter)
                player.Q()
                (player.s as C2.z_2).f.e(this@Media3ExoPlayerAdapter)
            }
        }
    }

    /**
     * Only the stored content position is cleared. The join baseline stays as it is.
     */
    override fun resetPlayhead() {
        lastPosition = 0
    }

    fun setAutoPlayOnTransition(autoPlayOnTransition: Boolean) {
        this.autoPlayOnTransition = autoPlayOnTransition
    }

    fun setBandwidthMeter(bandwidthMeter: V2.e_2?) {
        this.bandwidthMeter = bandwidthMeter
    }

    /**
     * Turning removal-ignoring off also drops any pending one-shot exemption. Turning it on leaves
     * the one-shot flag as it was.
     */
    fun setIgnoreMediaItemRemovals(
        value: Boolean
    ) {
        this.ignoreMediaItemRemovals = value

        if (!value) {
            ignoreNextMediaItemRemoval = value
        }
    }

    /**
     * Consulted only while ignoreMediaItemRemovals is false. The next REMOVE discontinuity
     * consumes it.
     */
    fun setIgnoreNextMediaItemRemoval(
        ignoreNextMediaItemRemoval: Boolean
    ) {
        this.ignoreNextMediaItemRemoval = ignoreNextMediaItemRemoval
    }

    fun setLastPosition(lastPosition: Long) {
        this.lastPosition = lastPosition
    }

    /**
     * The first BUFFERING of an unstarted view with playWhenReady and no ad becomes fireStart, not
     * a buffer. Once started, or during an ad, BUFFERING becomes a buffer begin unless a skip
     * window is armed. If the view is not started, playWhenReady is false and no ad plays, nothing
     * fires.
     */
    open fun stateChangedBuffering() {
        val player = getPlayer()
        if (player != null) {
            runOnPlayerThreadSync(player) {
                val exoPlayer = it as ExoPlayer
                val isAd = isPlayingAd() || exoPlayer.isPlayingAd
                if (exoPlayer.playWhenReady && !isAd && !this@Media3ExoPlayerAdapter.getFlagsState().isStarted()) {
                    fireStart()
                } else if (isAd || (!isAd && this@Media3ExoPlayerAdapter.getFlagsState().isStarted())) {
                    // Buffer only if already started
                    if (!this@Media3ExoPlayerAdapter.skipNextBuffer) {
                        this@Media3ExoPlayerAdapter.fireBufferBegin()
                    } else {
                        // Inside a skip window, the recorded event name is sent once instead of a
                        // buffer begin and then cleared. With no recorded name the buffer is
                        // silently dropped.
                        this@Media3ExoPlayerAdapter.lastRelevantEvent?.let {
                            this@Media3ExoPlayerAdapter.fireEvent(it)
                            this@Media3ExoPlayerAdapter.lastRelevantEvent = null
                        }
                    }
                }
                // The flag is cleared on every BUFFERING, whichever branch ran, so one skip window
                // covers at most one buffering transition.
                this@Media3ExoPlayerAdapter.skipNextBuffer = false
            }
        }
    }

    /**
     * The error flag is cleared after every IDLE, so it only ever suppresses one stop. Custom ad
     * management suppresses the stop too.
     */
    open fun stateChangedIdle() {
        // Don't do anything if a player error just occured
        if (!skipStateChangedIdle && !isCustomAdManagementEnabled()) {
            fireStop()
        }
        skipStateChangedIdle = false
    }

    /**
     * The adapter detaches from the player and destroys the join timer before the base
     * unregisters, so no tick or callback reaches a half-unregistered adapter.
     */
    override fun unregisterListeners() {
        removeListenersFromPlayer()

        joinTimer?.destroy()
        joinTimer = null

        super.unregisterListeners()
    }
    open fun onAudioAttributesChanged(audioAttributes: r2.e_2?) {}
    open fun onAudioSessionIdChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, audioSessionId: Int) {}
    override fun onAudioDecoderInitialized(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, decoderName: String?, initializedTimestampMs: Long, initializationDurationMs: Long) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {}
    override fun onCues(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, cueGroup: androidx.media3.common.text.CueGroup?) {}
    open fun onDeviceInfoChanged(deviceInfo: k_2?) {}
    open fun onDeviceVolumeChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, volume: Int, muted: Boolean) {}
    override fun onDrmSessionAcquired(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, state: Int) {}
    /**
     * Audio enabled before join is part of startup and is ignored. After join it opens a skip
     * window, which does nothing unless legacy behaviour is on.
     */
    override fun onEvents(player: Player, events: androidx.media3.exoplayer.analytics.AnalyticsListener.Events) {
        // 1007 is AnalyticsListener.EVENT_AUDIO_ENABLED
        if (events.a(1007)) {
            if (getFlagsState().isJoined()) {
                Log.analytics.debug("onEvents: EVENT_AUDIO_ENABLED")
                skipBufferDueToAudio()
            }
        }
    }
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(b: Boolean) {}
    open fun onMaxSeekToPreviousPositionChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, maxSeekToPreviousPositionMs: Long) {}
    /**
     * The reason is ignored; every transition fires start when auto-play is on.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (autoPlayOnTransition) {
            fireStart()
        }
    }
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMetadata(metadata: Metadata?) {}
    /**
     * Acts only when no ad is playing and either no ad break is running or the options delegate to
     * the ad adapter. true sends start followed by resume; false sends pause.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (!isExoPlayerPlayingAd() &&
            ((getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() != true) ||
                    (getVideoAdapter()?.getOptions()?.getDelegateToAdAdapter() == true))) {
            if (playWhenReady) {
                fireStart()
                fireResume()
            } else {
                firePause()
            }
        }
        Log.analytics.debug("onPlayWhenReadyChanged: playWhenReady - $playWhenReady, reason - $reason")
    }
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
    /**
     * Maps the four player states to their handlers. Any other value is only logged as "UNKNOWN "
     * followed by the number.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        val stateString: String = when (playbackState) {
            // Player.STATE_IDLE
            1 -> {
                stateChangedIdle()
                "STATE_IDLE"
            }
            // Player.STATE_BUFFERING
            2 -> {
                stateChangedBuffering()
                "STATE_BUFFERING"
            }
            // Player.STATE_READY
            3 -> {
                stateChangedReady()
                "STATE_READY"
            }
            // Player.STATE_ENDED
            4 -> {
                // An ad in progress suppresses the stop entirely. With custom ad management and
                // ads still pending, the stop is deferred through fireStopAfterAdBreakStop;
                // otherwise the view stops immediately.
                if (!isPlayingAd()) {
                    if (isCustomAdManagementEnabled() && !allAdsCompleted()) {
                        Log.analytics.verbose("ad not playing... firing stop after ad break stop")
                        fireStopAfterAdBreakStop()
                    } else {
                        fireStop()
                    }
                } else {
                    Log.analytics.verbose("playing ad... ignoring fire stop...")
                }
                "STATE_ENDED"
            }
            else -> "UNKNOWN ".plus(playbackState)
        }
        Log.analytics.debug("onPlaybackStateChanged() $stateString")
    }
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    /**
     * The error is reported first. Then the flag is set so that the IDLE transition following it
     * does not also fire a stop.
     */
    override fun onPlayerError(error: PlaybackException) {
        handleMedia3PlayerError(error,
            error.a.toString(),
            error.a()
        )
        skipStateChangedIdle = true
        Log.analytics.debug("onPlayerError: $error")
    }
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    open fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onRendererReadyChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, key: Int, value: Int, oldReadyStatus: Boolean) {}
    open fun onRepeatModeChanged(repeatMode: Int) {}
    open fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    open fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    open fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}
    override fun onTracksChanged(tracks: Tracks?) {}
    override fun onVideoDecoderInitialized(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, decoderName: String?, initializedTimestampMs: Long, initializationDurationMs: Long) {}
    override fun onVideoSizeChanged(videoSize: VideoSize?) {}
    open fun onVolumeChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, volume: Float) {}
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<*>?) {}
    override fun onPositionDiscontinuity(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {}
    override fun onVideoSizeChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, videoSize: VideoSize?) {}
    override fun onCues(cueGroup: androidx.media3.common.text.CueGroup?) {}
    /**
     * A change of item fires a discontinuity stop. REMOVE fires one unless exempted. SEEK opens a
     * seek. AUTO_TRANSITION inside an ad break opens a skip window. Every reason except REMOVE
     * restarts the view and join detection while no ad plays. For example, auto-advancing from
     * item 0 to 1 stops the view, then fireStart records index 1.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        val currentWindowIndex = getCurrentWindowIndex()
        // A null index, from a missing player or a failed read, counts as a change of item.
        if (currentWindowIndex == null || currentWindowIndex != this.currentWindowIndex) {
            onDiscontinuityStop()
        }

        // 4 is Player.DISCONTINUITY_REASON_REMOVE
        if (reason == 4 && !ignoreMediaItemRemovals) {
            if (!ignoreNextMediaItemRemoval) {
                onDiscontinuityStop()
            } else {
                ignoreNextMediaItemRemoval = false
            }
        }

        // 1 is Player.DISCONTINUITY_REASON_SEEK
        if (reason == 1) {
            fireSeekBegin()
        }

        // 0 is Player.DISCONTINUITY_REASON_AUTO_TRANSITION
        if (reason == 0) {
            if (getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true)
                skipBufferDueToDiscontinuity()
        }

        // Unlike fireStart, the join timer restarts here unconditionally. Clearing startPlayhead
        // makes the next tick take a fresh baseline at the new position.
        if (reason != 4 && !isExoPlayerPlayingAd()) {
            fireStart()
            startPlayhead = null

            joinTimer?.start()
        }

        Log.analytics.debug("onPositionDiscontinuity(): reason - $reason")
    }

    /**
     * Same ad-break rerouting as the map-based fireError, for the overload that carries code,
     * message, metadata and exception.
     */
    override fun fireError(code: String?, msg: String?, errorMetadata: String?, exception: Exception?) {
        Log.analytics
            .verbose("[${getAdapterId()} - media3] fireError: isAdBreakStarted - ${getVideoAdapter()?.getFlagsState()?.isAdBreakStarted()}, code: $code, msg: $msg")
        if (getVideoAdapter()?.getFlagsState()?.isAdBreakStarted() == true) {
            getVideoAdapter()?.getAdAdapter()?.fireError(code, msg, errorMetadata, exception)
            return
        }
        super.fireError(code, msg, errorMetadata, exception)
    }
}
