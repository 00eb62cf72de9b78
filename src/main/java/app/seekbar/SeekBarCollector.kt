package app.seekbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import M3.V_2
import T.l0_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class SeekBarCollector(
    private val source: MutableInteractionSource,
    private val collector: Function2<*, *, *>,
    private val transformer: l0_2,
    private val context: MutableState<*>
) {
    /**
     * Collects every interaction from the source into a V_2 built from the stored function,
     * transformer, state and the constant 5.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The interactions flow never completes, so this call suspends until the calling coroutine
        // is cancelled.
        source.interactions.collect(
            V_2(
                this.collector,
                this.transformer,
                this.context,
                5
            )
        )
    }
}
