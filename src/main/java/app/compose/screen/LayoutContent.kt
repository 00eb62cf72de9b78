/*
 * Builds the body of one of three Tornado layouts picked by kind, which each secondary constructor
 * fixes: 0 for the SectionStyle constructor, 1 for the BoxLayoutStyle one, 2 for the
 * RowLayoutStyle one. The constructors only shuffle their arguments into seven shared untyped
 * fields, and invoke casts them back per kind, so a field's meaning depends on kind. Each kind
 * checks first whether it may skip. It then hands its slots to TornadoComponents.row or
 * TornadoColumns.column, wrapped in a remembered RowContent, SectionContent or slot content
 * lambda.
 */
package app.compose.screen

import androidx.compose.foundation.layout.RowScope
import boxlayout.BoxLayoutStyle
import columns.TornadoColumns
import columnslots.DualSlotContent
import components.TornadoComponents
import rowlayout.RowLayoutStyle
import rowslots.PairedSlotContent
import rowslots.SingleSlotContent
import scopes.ScopeModifiers
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier

/**
 * Composable content for a Tornado column (kind 0), a Tornado box (kind 1) or a Tornado row (kind 2).
 */
@Suppress("UNCHECKED_CAST")
internal class LayoutContent private constructor(
    @JvmField val kind: Int,
    @JvmField val middle: Any?,
    @JvmField val slot: ComposableLambda,
    @JvmField val leading: Any?,
    @JvmField val trailing: Function2<Composer, Int, Any?>,
    @JvmField val content: Function2<Composer, Int, Any?>,
    @JvmField val state: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Box layout (kind 1). The style is stored in middle and state must be a ComposableLambda, because invoke
     * reads it back as the bottom row content.
     */
    constructor(
        middle: BoxLayoutStyle,
        slot: ComposableLambda,
        leading: Function2<Composer, Int, Any?>,
        trailing: Function2<Composer, Int, Any?>,
        content: Function2<Composer, Int, Any?>,
        state: ComposableLambda,
    ) : this(1, middle, slot, leading, trailing, content, state)

    /**
     * Row layout (kind 2): the style goes to leading, and every other slot must be a
     * ComposableLambda because invoke casts it back as one.
     */
    constructor(
        leading: RowLayoutStyle,
        slot: ComposableLambda,
        trailing: ComposableLambda,
        content: ComposableLambda,
        middle: ComposableLambda,
        state: ComposableLambda,
    ) : this(2, middle, slot, leading, trailing, content, state)

    /**
     * Column layout (kind 0): the SectionStyle goes to state, and invoke composes leading, then a
     * row of trailing, content and middle in that order, then slot.
     */
    constructor(
        leading: Function2<Composer, Int, Any?>,
        state: SectionStyle,
        slot: ComposableLambda,
        trailing: Function2<Composer, Int, Any?>,
        content: Function2<Composer, Int, Any?>,
        middle: Function2<Composer, Int, Any?>,
    ) : this(0, middle, slot, leading, trailing, content, state)

    /**
     * p2 must be a Composer and p3 an Int for every kind, while p1 must be a RowScope for kind 2
     * only. A wrong type fails with ClassCastException at the cast. Any kind other than 0 or 1
     * takes the row path.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        when (kind) {
            0 -> {
                val header = leading as Function2<Composer, Int, Any?>
                val style = state as SectionStyle
                val last = middle as Function2<Composer, Int, Any?>
                // Example: changed = 16 gives 16 and 0x11 = 16, so a skipping composer jumps to
                // the group end and nothing is drawn. changed = 17 gives 17, and the body runs.
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                header.invoke(composer, 0)
                TornadoComponents.row(
                    style.rowStyle,
                    null,
                    rememberComposableLambda(1973193253, true, RowContent(trailing, content, last, 1), composer, 54),
                    composer,
                    384,
                    2,
                )
                slot.invoke(composer, 0)
                return Unit
            }
            1 -> {
                val style = middle as BoxLayoutStyle
                val leadingContent = leading as Function2<Composer, Int, Any?>
                val bottomContent = state as ComposableLambda
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // One fillMaxSize modifier is reused for the top row, the column and the bottom
                // row, emitted in that order. Here slot is not called last; it goes into the top
                // row with leading through PairedSlotContent.
                val fill = Modifier.fillMaxSize()
                TornadoComponents.row(
                    style.topRowStyle,
                    fill,
                    rememberComposableLambda(-1545124407, true, PairedSlotContent(slot, leadingContent, 2), composer, 54),
                    composer,
                    432,
                    0,
                )
                TornadoColumns.column(
                    style.columnStyle,
                    fill,
                    rememberComposableLambda(1765570011, true, DualSlotContent(trailing, content, 4), composer, 54),
                    composer,
                    432,
                    0,
                )
                TornadoComponents.row(
                    style.bottomRowStyle,
                    fill,
                    rememberComposableLambda(708646144, true, SingleSlotContent(bottomContent, 1), composer, 54),
                    composer,
                    432,
                    0,
                )
                return Unit
            }
            else -> {
                val style = leading as RowLayoutStyle
                val firstContent = trailing as ComposableLambda
                val secondContent = content as ComposableLambda
                val thirdContent = middle as ComposableLambda
                val fourthContent = state as ComposableLambda
                val scope = p1 as RowScope
                // The row scope counts as a changed parameter of this lambda
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
                }
                // Worked case: changed = 16 with an unchanged scope gives dirty = 16 or 2 = 18,
                // and 18 and 0x13 = 18, so a skipping composer skips. With changed = 0, dirty
                // becomes 2 or 4, and neither matches 18.
                if ((dirty and 0x13) == 18) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // SectionContent receives the style as third and the four lambdas as model,
                // fourth, first and second. Its kind 2 then puts trailing with content in an inner
                // column and middle with state in an inner row.
                TornadoColumns.column(
                    style.columnStyle,
                    ScopeModifiers.weight(scope, Modifier, 1.0f),
                    rememberComposableLambda(-1841474714, true, SectionContent(style, firstContent, secondContent, thirdContent, fourthContent, 2), composer, 54),
                    composer,
                    384,
                    0,
                )
                // slot comes after the weighted column within the same row scope.
                slot.invoke(composer, 0)
                return Unit
            }
        }
    }
}
