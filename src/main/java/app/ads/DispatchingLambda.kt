/*
 * Packs four unrelated callbacks into one Function1, and each branch casts value, owner and extra
 * to the types it needs. Branch 0 filters ad offsets for collectCandidates. Branch 1 inserts a TV
 * preview program and returns its row id or null, and branch 2 builds a timed viewer session. Any
 * other kind draws a circle, and mismatched argument types throw ClassCastException.
 */
package app.ads

import android.content.ContentUris
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import app.heartbeat5.ViewerSession
import com.obnomex.feature.heartbeat.data.remote.model.HeartbeatSessionResponse
import com.obnomex.plugin.recommendation.tv.data.DefaultRecommendationsRepository
import java.time.Duration

// One function object shared by several call sites; kind selects the behaviour.
class DispatchingLambda(val value: Long, val owner: Any, val extra: Any, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Sets up branch 1, with channelId as value, the repository as owner and programs as the
     * queue.
     */
    constructor(repository: DefaultRecommendationsRepository, channelId: Long, programs: List<*>) :
        this(channelId, repository, programs, 1)

    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> {
            val offsetMs = p1 as Long
            val distance = Duration.ofMillis(offsetMs - value)
            val scheduler = owner as AdBreakScheduler
            val block = extra as LongRange
            // An offset ahead is checked by its distance, and one at or behind the position is
            // checked as zero distance. With no handle the offset is allowed.
            val withinRange = if (offsetMs > value) scheduler.adConfig?.isWithin(distance) ?: true else scheduler.adConfig?.isWithin(Duration.ZERO) ?: true
            if (!withinRange) {
                // A refused preroll is also marked played, so loadBreak returns empty for offset 0
                // afterwards.
                if (offsetMs == 0L) {
                    scheduler.listener?.trackPause("preroll")
                    scheduler.markPlayed(0L)
                } else {
                    val captured = distance.toMillis()
                    val blockStart = block.first - value
                    // With value 1000, a block from 4000 and offset 5000, the distance 4000 falls
                    // in 0..4000, so the pause is tracked.
                    if (captured < 0 || captured in 0..blockStart + 1000) scheduler.listener?.trackPause("midroll")
                }
            }
            withinRange
        }
        1 -> {
            val program = p1 as PreviewProgram
            val repository = owner as DefaultRecommendationsRepository
            val queue = extra as List<PreviewProgram>
            // Earlier programs in the queue get a higher weight.
            val weight = queue.size - queue.indexOf(program)
            val uri = repository.context.contentResolver.insert(
                TvContractCompat.PreviewPrograms.CONTENT_URI,
                program.toContentValues().apply {
                    put("channel_id", value)
                    put("weight", weight)
                }
            )
            uri?.let { content -> ContentUris.parseId(content) }
        }
        2 -> {
            val response = p1 as HeartbeatSessionResponse
            ViewerSession.TimedSession(response.sessionId, value, owner as String, extra as String)
        }
        else -> {
            val state = owner as MutableState<Boolean>
            val alphaState = extra as State<Number>
            val drawScope = p1 as DrawScope
            // Nothing is drawn while the flag is false. The circle is centred, with a diameter
            // equal to the shorter side.
            if (state.value) {
                drawScope.drawCircle(
                    color = Color(value.toULong()),
                    radius = kotlin.math.min(drawScope.size.width, drawScope.size.height) / 2f,
                    center = drawScope.center,
                    alpha = alphaState.value.toFloat()
                )
            }
            Unit
        }
    }
}
