/*
 * Packs several unrelated callbacks behind one three-argument function type, picking the body by
 * number and casting the captured any and the three arguments to the types that body expects.
 * Number 0 renders a stored composable, 1 and 2 react to a cancellation, 3 draws an ActionButton,
 * and any other number measures and places one child according to a visibility. A wrong number or
 * mismatched argument types throw at the first failing cast.
 */
package layout.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.obnomex.tornado.compose.utils.ComposableVisibility
import kotlinx.coroutines.sync.Semaphore
import model.ButtonModel
import widget.ActionButton

/**
 * Shared implementation of several three-argument callbacks; [number] selects the one that runs with [any].
 */
class MultiplexFunction(val any: Any?, val number: Int) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val any = any
        when (number) {
            0 -> {
                // Column content that draws the wrapped composable.
                val content = any as (Composer, Int) -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skips only when the bits under 0x11 equal exactly 16 and the composer allows
                // skipping; otherwise the content is called with 0 as its changed value, so it
                // gets no change flags from this caller.
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                content(composer, 0)
                return Unit
            }

            1 -> {
                // Cancellation handler that forwards the cause.
                val onCancellation = any as (Throwable) -> Unit
                onCancellation(p1 as Throwable)
                return Unit
            }

            2 -> {
                // Cancellation handler that gives the permit back.
                (any as Semaphore).release()
                return Unit
            }

            3 -> {
                val model = any as ButtonModel
                val onClick = p1 as () -> Unit
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit of 6 is set, onClick's state is worked out here by comparing it
                // with the last composition: 4 if it changed, 2 if not.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(onClick)) 4 else 2
                }
                if (changed and 0x13 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The flags are moved up three bits and masked to 0x70, so a changed value of 4
                // becomes 32 and 2 becomes 16.
                ActionButton(model, onClick, null, null, composer, changed shl 3 and 0x70)
                return Unit
            }

            else -> {
                // Layout that takes no space when the content is gone.
                val visibility = any as ComposableVisibility
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // GONE reports a 0 by 0 size and never measures the child; otherwise the child is
                // measured and its size reported, but it is placed only when VISIBLE, so any other
                // visibility keeps the space reserved and empty.
                return if (visibility == ComposableVisibility.GONE) {
                    measureScope.layout(0, 0, emptyMap()) {}
                } else {
                    val placeable = measurable.measure(constraints)
                    measureScope.layout(placeable.width, placeable.height, emptyMap()) {
                        if (visibility == ComposableVisibility.VISIBLE) {
                            placeable.placeRelative(0, 0)
                        }
                    }
                }
            }
        }
    }
}
