/*
 * Splits the work across two scopes: the cache scope registers a content-drawing step, and that
 * step paints the treatments around the content.
 */
package app.theme3

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Mode 0 sets up content drawing on a [CacheDrawScope]; any other mode draws the
 * treatments under and over the content of a [ContentDrawScope].
 */
class TreatmentDrawer(private val mode: Int, private val treatments: List<ComposeTreatment>) : Function1<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(receiver: Any): Any {
        if (mode == 0) {
            val cacheScope = receiver as CacheDrawScope
            // Mode 0 registers a mode-1 drawer over the same list, and that drawer runs on each
            // draw.
            return cacheScope.onDrawWithContent(TreatmentDrawer(1, treatments) as ContentDrawScope.() -> Unit)
        }
        val receiver2 = receiver as ContentDrawScope
        // Each brush gets the current size on every draw. Later entries in the list paint over
        // earlier ones.
        for (treatment2 in treatments) {
            if (treatment2.treatmentUnderContent) {
                receiver2.drawRect(brush = treatment2.brush(receiver2.size), blendMode = BlendMode.SrcOver)
            }
        }
        // With an empty list, only the content is drawn.
        receiver2.drawContent()
        for (treatment3 in treatments) {
            if (!treatment3.treatmentUnderContent) {
                receiver2.drawRect(brush = treatment3.brush(receiver2.size), blendMode = BlendMode.SrcOver)
            }
        }
        return Unit
    }
}
