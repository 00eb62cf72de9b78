/*
 * Supplies the text content for SlotLayout slots, rendering one fixed preview string with a style
 * taken from the captured AlertViewStyle. PreviewSlotLambda wraps instances in
 * rememberComposableLambda: selectors 0 to 2 fill the compact layout and 3 to 6 fill the full
 * layout. Each invoke runs the same skip check on the changed bitmask before emitting StyledText,
 * and always returns Unit.
 */
package app.deeplink.ui

import alertview.AlertViewStyle
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
/**
 * The selector picks both the string and which style of content is used. Selectors 0 and 3, 1 and
 * 4, and 2 and 5 render identical text with identical styles, so each pair differs only in which
 * layout uses it.
 */
class PreviewTextLambda(
    val content: AlertViewStyle,
    val selector: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The group is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. Otherwise the text is emitted again with the current
                // styles of content: for changed = 6 and skipping true it is skipped, for changed
                // = 0 it is drawn.
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    // The title uses titleStyle. The trailing null and fixed values are the same
                    // in every branch, so the string and the style are the only things that vary.
                    TextKt.StyledText(
                        "title on\n2 lines",
                        content.titleStyle,
                        null, composer, 6, 4
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    // The description uses descriptionStyle, and selector 4 repeats the same
                    // literal, so both must be edited together to stay in step.
                    TextKt.StyledText(
                        "Description on 5 lines so we can check if it needs tweaking or if it's fine, especially with the horizontal padding so that it doesn't stuck to the edges.",
                        content.descriptionStyle,
                        null, composer, 6, 4
                    )
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    // The extra details use extraDetailsStyle, which is read without a null check,
                    // and selector 5 repeats the same literal and style.
                    TextKt.StyledText(
                        "Extra details on 1 line",
                        content.extraDetailsStyle,
                        null, composer, 6, 4
                    )
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    TextKt.StyledText(
                        "title on\n2 lines",
                        content.titleStyle,
                        null, composer, 6, 4
                    )
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    TextKt.StyledText(
                        "Description on 5 lines so we can check if it needs tweaking or if it's fine, especially with the horizontal padding so that it doesn't stuck to the edges.",
                        content.descriptionStyle,
                        null, composer, 6, 4
                    )
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    TextKt.StyledText(
                        "Extra details on 1 line",
                        content.extraDetailsStyle,
                        null, composer, 6, 4
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutComposables = LayoutComposables
                    // Every selector above 5, and any negative one, reaches this branch, but
                    // PreviewSlotLambda passes only selector 6. The !! throws NullPointerException
                    // when the alert style has no extra description style. The compact layout
                    // never requests this branch, so only the full layout can fail here.
                    TextKt.StyledText(
                        "Extra description on 3 lines in case you need information the 5 lines above were not enough to provide, I mean, it can happen, here's the proof.",
                        content.extraDescriptionStyle!!,
                        null, composer, 6, 4
                    )
                }
                return Unit
            }
        }
    }
}
