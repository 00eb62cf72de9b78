/*
 * Decides which ad breaks to load near a playback position. Offsets come from the requester.
 * loadBreak fetches and transforms a block, and offsets that yield nothing go into a private
 * played set so they are skipped later. findNextBreak and collectCandidates admit an offset only
 * if it passes a distance check and the optional handle's isWithin check, and report refused
 * breaks to the listener.
 */
package app.ads

import adqueue.AdItemTransformer
import app.cooldown.AdBreakHandle
import app.dispatch.BaseMediaComponent
import callbacks.NavigationListener
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException

open class AdBreakScheduler(
    val requester: AdRequester,
    val transformer: AdItemTransformer<*, *>,
    val adConfig: AdBreakHandle?,
    val listener: NavigationListener? = null,
) : AdBreakTransformer {
    val allowedWindow: ClosedRange<Duration> = Duration.ofMillis(3_000)..Duration.ofMillis(10_000)

    private val playedOffsets = mutableSetOf<Long>()

    fun markPlayed(offsetMs: Long) {
        playedOffsets.add(offsetMs)
    }

    /**
     * A non-empty result does not mark the offset played. Only a null fetch or an empty transform
     * does, so callers must call markPlayed after playing a break.
     */
    suspend fun loadBreak(offsetMs: Long): List<BaseMediaComponent> {
        if (offsetMs in playedOffsets) return emptyList()
        return requester.fetchBlock(offsetMs)
            ?.let { (transformer as AdItemTransformer<Any, List<BaseMediaComponent>>).transform(it) }
            ?.also { if (it.isEmpty()) markPlayed(offsetMs) }
            ?: emptyList<BaseMediaComponent>().also { markPlayed(offsetMs) }
    }

    suspend fun loadPreroll(): List<BaseMediaComponent> {
        // The preroll is skipped only when a handle is present and refuses zero distance; with no
        // handle it loads.
        if (adConfig?.isWithin(Duration.ZERO) == false) {
            listener?.trackPause("preroll")
            markPlayed(0L)
            return emptyList()
        }
        return loadBreak(0L)
    }

    companion object {
        suspend fun collectCandidates(
            scheduler: AdBreakScheduler,
            positionMs: Long,
            block: LongRange,
        ): List<Pair<Long, List<BaseMediaComponent>>> {
            val withinWindow = DispatchingLambda(positionMs, scheduler, block, 0)
            return scheduler.requester
                .requestOffsets()
                .asSequence()
                .sorted()
                .filter { it in block }
                .filter { withinWindow(it) as Boolean }
                .toList()
                .map { offset ->
                    offset to try { scheduler.loadBreak(offset) } catch (e: CancellationException) { throw e } catch (e: Exception) { emptyList() }
                }
        }
    }

    suspend fun findNextBreak(currentPositionMs: Long): Pair<Long, List<BaseMediaComponent>>? {
        val offsets = requester.requestOffsets().sorted()
        val index = offsets.binarySearch(currentPositionMs)
        // An exact hit moves one step past it, so the next offset is strictly after the position.
        // With offsets [0, 5000, 12000], position 5000 gives index 2 (12000), and position 2000
        // gives -2, so index 1 (5000).
        val insertionPoint = if (index < 0) -(index + 1) else index + 1

        val nextOffset = offsets.getOrNull(insertionPoint) ?: return null
        val distance = Duration.ofMillis(nextOffset - currentPositionMs)

        if (distance !in allowedWindow) return null
        if (adConfig?.isWithin(distance) == false) {
            val distMs = distance.toMillis()
            val windowStart = allowedWindow.start.toMillis()
            val isNearStart = distMs < 0 || distMs in 0..(windowStart + 1000)
            if (isNearStart) listener?.trackPause("midroll")
            return null
        }

        val slots = loadBreak(nextOffset)
        return slots.takeIf { it.isNotEmpty() }?.let { nextOffset to it }
    }
}
