/*
 * Routes Handler messages to one of five kinds of owner, chosen by sourceId, and casts source to
 * the matching type, so a mismatched pair fails with a ClassCastException. Ids 0 to 3 serve a
 * video format slice tracker, an ads loader, a base player and an overlay renderer, and any other
 * id drains pending entries of a TransactionOwner. The ads loader and base player cases re-send
 * message 1 on their owner's handler every second, which forms polling loops that stop once a
 * message is refused. The overlay case draws active render items into a one-pixel ImageReader
 * surface, then releases queued items.
 */
package messaging

import android.graphics.PixelFormat
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.Message
import app.ads2.MidRollLoadingRange
import androidx.media3.exoplayer.ExoPlayer
import canvas.HardwareCanvas
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.dalvitra.data.config.DalviTraConfigImpl
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader
import events.TransactionOwner
import java.util.Collections
import kotlinx.coroutines.launch
import layers.OverlayRenderer
import layers.ReaderListener
import layers.RenderItem
import layers.SurfaceCanvases
import media.Source
import playback.AdPlayer
import player.base.BasePlayer
import app.network2.JsonConverters
import util.Iterators

/**
 * sourceId is fixed at construction, so one instance always takes the same branch. handleMessage
 * returns true except when the ads loader or base player case refuses a message, and except when
 * the tracker case throws on an unknown code.
 */
class MessageHandler(val source: Any, val sourceId: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (sourceId) {
            0 -> {
                val videoFormatSliceTracker = source as VideoFormatSliceTracker
                val listeners = videoFormatSliceTracker.listeners
                when (msg.what) {
                    1 -> {
                        // The message object replaces the slice list with an unmodifiable view
                        // before updateState runs. notifyStateChanged is reached only after the
                        // listener check passes and only when updateState reports a change.
                        videoFormatSliceTracker.slices = Collections.unmodifiableList(msg.obj as List<*>)
                        val stateChanged = videoFormatSliceTracker.updateState()
                        // Any registered listener is rejected
                        val iterator = listeners.iterator()
                        if (iterator.hasNext()) {
                            throw Iterators.unexpectedElement(iterator)
                        }
                        if (stateChanged) {
                            videoFormatSliceTracker.notifyStateChanged()
                        }
                    }
                    2 -> {
                        val processed = msg.arg1
                        val activeCount = msg.arg2
                        // arg1 is subtracted from the pending count: with 5 pending and arg1 of 2,
                        // 3 remain. The listener check runs only when arg2 is 0 and the count
                        // lands on exactly 0.
                        videoFormatSliceTracker.pendingMessageCount -= processed
                        val remaining = videoFormatSliceTracker.pendingMessageCount
                        if (activeCount == 0 && remaining == 0) {
                            val iterator = listeners.iterator()
                            if (iterator.hasNext()) {
                                throw Iterators.unexpectedElement(iterator)
                            }
                        }
                    }
                    3 -> {
                        val slice = msg.obj as VideoFormatSliceTracker.Slice
                        videoFormatSliceTracker.slices = Collections.unmodifiableList(slice.slices)
                        val stateChanged = videoFormatSliceTracker.updateState()
                        // The removed and kept branches apply the same listener check.
                        if (slice.removed) {
                            val iterator = listeners.iterator()
                            if (iterator.hasNext()) {
                                throw Iterators.unexpectedElement(iterator)
                            }
                        } else {
                            val iterator = listeners.iterator()
                            if (iterator.hasNext()) {
                                throw Iterators.unexpectedElement(iterator)
                            }
                        }
                        if (stateChanged) {
                            videoFormatSliceTracker.notifyStateChanged()
                        }
                    }
                    else -> throw IllegalStateException()
                }
                return true
            }
            1 -> {
                run {
                    source as DalviTraAdsLoader
                    val exoPlayer = source.currentPlayer
                    // Returning false here skips the rescheduling below, which ends the
                    // once-per-second polling until something sends message 1 again.
                    if (exoPlayer == null || msg.what != 1) {
                        return false
                    }
                    exoPlayer as ExoPlayer
                    val currentPosition: Long
                    if (exoPlayer.isPlayingAd) {
                        currentPosition = exoPlayer.currentPosition
                        val playerAdMonitor = source.monitorManager
                        if (playerAdMonitor != null) {
                            // ExoPlayer reports duration in milliseconds and gives a negative
                            // value when it is unknown. takeIf drops any non-positive duration, so
                            // no percentage is computed and no monitor fires.
                            val duration: Long? = (source.currentPlayer as ExoPlayer?)?.duration?.takeIf { it > 0 }

                            if (duration != null) {
                                // Example: a position of 12000 ms in a 40000 ms ad gives 30.0
                                // percent.
                                val currentPlaybackTimeInPercent: Double = currentPosition * 100.0 / duration.toDouble()
                                val monitors = playerAdMonitor.monitors
                                // The thresholds form an else-if chain, so at most one callback
                                // group runs per tick. The 50 percent group needs adsLoaded
                                // already set, and the 75 percent group needs adsRequested set. A
                                // jump straight to 80 percent therefore fires onAdReleased,
                                // onAdBreakEnd and onAdCompleted on three successive ticks, each
                                // once because of its flag.
                                if (currentPlaybackTimeInPercent > 25.0 && !playerAdMonitor.adsLoaded) {
                                    val iterator = monitors.iterator()

                                    while (iterator.hasNext()) {
                                        val item = iterator.next()

                                        item.onAdReleased()
                                    }

                                    playerAdMonitor.adsLoaded = true
                                } else if (currentPlaybackTimeInPercent > 50.0 && !playerAdMonitor.adsRequested) {
                                    val iterator = monitors.iterator()
                                    while (iterator.hasNext()) {
                                        val item = iterator.next()
                                        item.onAdBreakEnd()
                                    }

                                    playerAdMonitor.adsRequested = true
                                } else {
                                    val released = playerAdMonitor.released
                                    if (currentPlaybackTimeInPercent > 75.0 && !released) {
                                        val iterator = monitors.iterator()

                                        while (iterator.hasNext()) {
                                            val item = iterator.next()

                                            item.onAdCompleted()
                                        }

                                        playerAdMonitor.released = true
                                    }
                                }
                            }
                        }
                    } else {
                        currentPosition = exoPlayer.currentPosition

                        // Mid-roll loading is considered only when ad group times exist and the
                        // current player is not playing an ad.
                        if (!source.adGroupTimesUs.isEmpty()) {
                            val adPlayer = source.currentPlayer
                            if (adPlayer == null || !(adPlayer as AdPlayer).isAdPlaying()) {
                                val adConfigImpl = source.dalviTraConfig as DalviTraConfigImpl

                                // A missing playerAdMidRollLoadingRange key leaves str null and so
                                // the range null. Any exception while reading or decoding also
                                // yields null, and with a null range no load is started.
                                val range: MidRollLoadingRange? = try {
                                    val config = adConfigImpl.config as ConfigImpl
                                    val appLaunchData = config.getAppLaunchValues()
                                    var str: String? = null
                                    try {
                                        str = ConfigImpl.getRequiredValue(appLaunchData, "playerAdMidRollLoadingRange")
                                    } catch (e: MissingAppLaunchKeyException) {
                                    }
                                    var result: MidRollLoadingRange? = null
                                    if (str != null) {
                                        result = JsonConverters.jsonFactory.decodeFromString(
                                            MidRollLoadingRange.serializer(),
                                            str
                                        )
                                    }
                                    result
                                } catch (e: Exception) {
                                    null
                                }
                                if (range != null) {
                                    val adsEventListener = source.adsEventListener

                                    // A new job starts only when none is stored or the stored one
                                    // is no longer active, so a tick does not launch
                                    // loadMidRollAds while the previous load is still running.
                                    if (adsEventListener == null || !adsEventListener.isActive) {
                                        source.adsEventListener = source.coroutineScope.launch {
                                            source.loadMidRollAds(currentPosition, range)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Rescheduling happens after both ad and content ticks, which keeps the check
                    // running once per second while a player is present.
                    val handler = source.handler
                    handler.sendEmptyMessageDelayed(1, 1000L)
                    return true
                }
            }

            2 -> {
                source as BasePlayer
                // Only message 1 is handled. Each run reports the position to every non-null
                // status listener and queues the next report one second later. Any other code
                // returns false without rescheduling.
                return if (msg.what == 1) {
                    val currentPosition = source.currentPosition

                    val sListener = source.statusListeners.iterator()

                    while (sListener.hasNext()) {
                        val next = sListener.next()

                        next?.onPlaybackPosition(source, currentPosition)
                    }

                    source.handler.sendEmptyMessageDelayed(1, 1000L)

                    true
                } else {
                    false
                }
            }
            3 -> {
                source as OverlayRenderer
                val entries = source.activeItems
                // Drawing is skipped entirely below API 23, with no active items, or when
                // sDisabled is set. The message is still reported as handled.
                if (Build.VERSION.SDK_INT >= 23 && entries.isNotEmpty() && !OverlayRenderer.sDisabled) {
                    var imageReader = source.imageReader
                    if (imageReader == null) {
                        // The reader is created once, at 1 by 1 pixels with up to 3 images, and
                        // kept on source. Its listener runs on source's handler.
                        imageReader = ImageReader.newInstance(1, 1, PixelFormat.RGBA_8888, 3)
                        imageReader.setOnImageAvailableListener(ReaderListener(), source.handler)

                        source.imageReader = imageReader
                    }

                    val surface = imageReader.surface

                    val lockedCanvas = SurfaceCanvases.lock(surface)
                    // isDrawing stays true from locking the surface until drawing ends. The canvas
                    // state's previous canvas is saved here so it can be put back after the items
                    // have drawn into the locked one.
                    source.isDrawing = true

                    val state = source.renderState

                    val canvasState = state.canvasState
                    val oldCanvas = canvasState.canvas

                    canvasState.canvas = lockedCanvas
                    lockedCanvas.save()

                    // Clipping to a single pixel matches the one-pixel surface, so item drawing
                    // touches nothing beyond it.
                    lockedCanvas.clipRect(0, 0, 1, 1)

                    val keys = entries.keys
                    val metadata = entries.metadata
                    // capacity is the last metadata index scanned, two below the array length,
                    // because the range below is inclusive.
                    val capacity = metadata.size - 2
                    // Each metadata word describes a group of 8 slots; a byte below 0x80 marks a used slot
                    for (index in 0..capacity) {
                        var slot = metadata[index]

                        // A word whose masked value equals the mask is skipped without visiting
                        // its bytes.
                        if (slot and (slot.inv() shl 7) and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            var indexInGroup = index - capacity
                            // indexInGroup is negative for every word before the last, so its
                            // inverse is non-negative, the shift gives 0, and 8 bytes are visited.
                            // On the last word it is 0, its inverse has the sign bit set, the
                            // shift gives 1, and 7 bytes are visited, after which the loop breaks.
                            val slotsToClear = 8 - (indexInGroup.inv() ushr 31)

                            for (b in 0 until slotsToClear) {
                                if (slot and 255L < 128L) {
                                    // Each word covers 8 keys, so byte b of word index maps to key
                                    // index*8+b. For example, word 2, byte 3 reads key 19.
                                    val renderItem = keys[(index shl 3) + b] as RenderItem

                                    val enterState = renderItem.state

                                    // Items draw only on a hardware-accelerated native canvas. An
                                    // item that is not ready gets one prepare attempt, any failure
                                    // is swallowed, and draw is called either way.
                                    if (HardwareCanvas.nativeCanvas(canvasState).isHardwareAccelerated) {
                                        val isReady = enterState.isReady()
                                        if (!isReady) {
                                            try {
                                                renderItem.prepare()
                                            } catch (e: Throwable) {
                                            }
                                        }
                                        enterState.draw(canvasState)
                                    }
                                }
                                // Shifting right by one byte brings the next slot's byte into the
                                // low position that the test above reads.
                                slot = slot shr 8
                            }
                            if (slotsToClear != 8) {
                                break
                            }
                        }
                    }

                    // restore pairs with the earlier save, and the original canvas and the
                    // isDrawing flag are reinstated before the deferred releases run.
                    lockedCanvas.restore()

                    canvasState.canvas = oldCanvas
                    source.isDrawing = false

                    var pendingItems = source.pendingReleases

                    if (pendingItems != null) {
                        val count = pendingItems.size

                        if (count != 0) {
                            val elements = pendingItems.elements
                            for (i in 0 until count) {
                                // Items queued for release, for example while drawing was in
                                // progress, are released now, after drawing has finished.
                                source.releaseItem(elements[i] as RenderItem)
                            }

                            // Afterwards, the used part of the array is set to null and size is
                            // reset to 0, so released items are not held or released again.
                            pendingItems.elements.fill(null, 0, pendingItems.size)
                            pendingItems.size = 0
                        }
                    }

                    // Posting the canvas unlocks the surface so it can be locked again on the next
                    // pass.
                    surface.unlockCanvasAndPost(lockedCanvas)
                }
                return true
            }

            else -> {
                run {
                    source as TransactionOwner
                    val transactions = source.entries

                    val targetLockViewId = transactions.iterator()
                    while (targetLockViewId.hasNext()) {
                        val next = targetLockViewId.next()

                        val sink = source.sink
                        // Only entries that are pending and not cancelled deliver. Each one takes
                        // its collected responses, gets a fresh Source so that later results
                        // collect separately, and is marked not pending before sink receives them.
                        if (!next.cancelled && next.pending) {

                            val responses = next.source.take()
                            next.source = Source()
                            next.pending = false

                            sink.deliver(next.key, responses)
                        }

                        // If message 1 is already queued on the holder's handler, the loop stops
                        // early and the remaining entries are left for a later pass.
                        if (source.holder.handler.hasMessages(1)) {
                            return true
                        }

                    }
                    return true
                }
            }
        }
    }
}
