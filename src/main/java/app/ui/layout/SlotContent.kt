package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Density

/**
 * Layout node that composes the slot's [content] with [contentInput] and
 * [alternateText], measures it with a remembered [SizedMeasurePolicy] and
 * propagates the resulting size back via [size].
 *
 * @param alternateText String argument passed to [content].
 * @param constraints Constraints used to measure the content.
 * @param size State updated with the measured child size.
 * @param content Slot that composes inside this layout.
 * @param contentInput First argument passed to [content].
 */
@Composable
internal fun SlotContent(
    alternateText: String,
    constraints: Constraints,
    size: MutableState<IntSize?>,
    content: ContentSlot,
    contentInput: Density,
) {
    // Keyed on both arguments so a new Constraints or state object rebuilds the policy; otherwise
    // it keeps measuring with stale values.
    val policy = remember(constraints, size) {
        SizedMeasurePolicy(constraints, size)
    }

    // The content lambda is recreated each composition, so the current contentInput and
    // alternateText are used.
    Layout(
        content = { content.content(contentInput, alternateText) },
        measurePolicy = policy,
    )
}
