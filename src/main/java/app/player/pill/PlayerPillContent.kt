/*
 * Renders a PlayerPillView in one of two modes chosen by the constructor. In mode 0 it collects
 * the view's state flow and draws a PlayerPillChip from its text, icon, progress and a chip style
 * chosen from the state's style resource. In the other mode it calls the view's own PlayerPill
 * composable.
 */
package app.player.pill

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.player.pill.PlayerPillChip as t
import app.chip.ChipStyle
import app.compose.calltoaction.ComponentStyleFactory
import app.resources2.ResourceIdResolver.resolveResourceId
import app.style.resolve as resolveStyle
import app.theme.styles
import app.theme.LocalTheme as LocalThemeContainer
import com.obnomex.tornado.tv.compose.molecule.player.pill.PlayerPillView

/**
 * index is 0 or 1, set only by the two public constructors.
 */
class PlayerPillContent private constructor(private val index: Int, private val pill: PlayerPillView) {

    constructor(pill: PlayerPillView) : this(0, pill)

    // Shows the view's own pill content; the number passed is ignored.
    constructor(pill: PlayerPillView, variant: Int) : this(1, pill)

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                // collectAsState recomposes this block whenever pill.scope emits a new state.
                val state by pill.scope.collectAsState()
                val song = state.firstText
                val artist = state.secondText
                val iconAttrId = state.iconAttrId
                val progressAnimation = state.progressAnimation
                val progress = state.progress
                val styleRes = state.style
                val extras = LocalThemeContainer.current.styles.pill
                // The state's style id is resolved and compared with three fixed ids resolved
                // through the same context. The first branch and the fallback both take the
                // theme's pill styles cast to UserAccountUrlProvider, which throws
                // ClassCastException for any other type. The other two branches use
                // ComponentStyleFactory with 3 or 4.
                val circle = when (resolveResourceId(pill.context, styleRes)) {
                    resolveResourceId(pill.context, 2130970194) -> (extras as UserAccountUrlProvider).styleFactory().resolveStyle()
                    resolveResourceId(pill.context, 2130970287) -> ComponentStyleFactory(3).resolveStyle() as ChipStyle
                    resolveResourceId(pill.context, 2130970512) -> ComponentStyleFactory(4).resolveStyle() as ChipStyle
                    else -> (extras as UserAccountUrlProvider).styleFactory().resolveStyle()
                }
                // Passes the bare Modifier companion, so no outer modifier reaches the chip.
                t(Modifier, iconAttrId, song, artist, circle, progress, progressAnimation)
            }

            else -> {
                // The collected state is not read in this mode.
                pill.PlayerPill()
            }
        }
    }
}
