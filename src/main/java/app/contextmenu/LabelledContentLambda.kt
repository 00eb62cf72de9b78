/*
 * Draws one labelled menu item as a three-argument composable body: a scope, a composer and
 * changed flags. It resolves the label into a string, throws if the string is blank, and passes
 * the text, the enabled flag, the scope and the content to CommonUtils.menuItem.
 */
package app.contextmenu

import kotlin.jvm.internal.Lambda
import labels.ComposableText
import runtime.ActiveComposer
import runtime.GlobalStates
import androidx.compose.runtime.Composer

// Menu item body: resolves the label, rejects a blank one and draws the item.
class LabelledContentLambda(
    @JvmField val label: ComposableText,
    @JvmField val enabled: Boolean,
    @JvmField val content: Function0<*>,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        val scope = param1 as ComposeHelpers
        val composer = param2 as Composer
        var changed = (param3 as Number).toInt()
        // When the scope's bits (mask 6) are still clear, it sets 4 if the composer sees a new
        // scope instance and 2 if not; for example, 0 with the same scope becomes 2.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as ActiveComposer).changedInstance(scope)) 4 else 2
        }
        // Mask 0x13 keeps bits 0, 1 and 4, and the group is skipped only when bits 1 and 4 are set
        // and bit 0 is clear; a value of 2 alone gives 2, not 18, so the item is drawn.
        if ((changed and 0x13) == 18 && (composer as ActiveComposer).canSkip()) {
            (composer as ActiveComposer).skipGroup()
        } else {
            val globalState = GlobalStates.current
            val text = label.invoke(composer, 0) as String
            // The label is resolved on every pass that is not skipped, so a label that turns blank
            // throws at that point.
            if (text.isBlank()) {
                throw IllegalStateException("Label must not be blank")
            }
            // Shifting by 6 and masking with 0x380 moves the scope's flag into bits 7 to 9; for
            // example, 4 becomes 256.
            CommonUtils.menuItem(
                text,
                enabled,
                scope,
                content,
                composer,
                (changed shl 6) and 0x380,
            )
        }
        return Unit
    }
}
