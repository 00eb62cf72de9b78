package app.tokens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.compose3.VerticalSpacingSizeClass
import app.compose3.VerticalSpacingStyle
import app.dimens.ComposableResult
import buttonstyle.ItemsByBreakpoints
import tokens.spacing.SpacingTokens

/**
 * The default theme's spacing tokens (ThemeContainer): one class serves the items-by-breakpoints and
 * the vertical-spacing slots, and the two constants differ only by identity. The vertical spacing
 * adds no padding around block contents or headers.
 */
class SpacingStyle private constructor() : ItemsByBreakpoints, SpacingTokens {

    override fun get(composer: Composer): ComposableResult<VerticalSpacingStyle> = NoSpacing

    private object NoSpacing : ComposableResult<VerticalSpacingStyle> {
        private val style = VerticalSpacingStyle(VerticalSpacingSizeClass(PaddingValues(0.dp), PaddingValues(0.dp)))

        override fun handle(composer: Composer): Any = style
    }

    companion object {
        @JvmField
        val FIRST = SpacingStyle()

        @JvmField
        val SECOND = SpacingStyle()
    }
}
