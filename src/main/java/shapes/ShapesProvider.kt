package shapes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.compose3.VerticalSpacingSizeClass
import app.compose3.VerticalSpacingStyle
import app.dimens.ComposableResult
import tokens.spacing.SpacingTokens

/**
 * ComponentTheme's vertical spacing token (VerticalSpacingStyle, which the block styles hold): a
 * block's contents start 8 below its top, the top padding the theme model gives row and grid blocks;
 * headers carry their own padding and get none here.
 */
object ShapesProvider : SpacingTokens {
    val style = VerticalSpacingStyle(VerticalSpacingSizeClass(PaddingValues(top = 8.dp), PaddingValues(0.dp)))

    override fun get(composer: Composer): ComposableResult<VerticalSpacingStyle> = Spacing

    private object Spacing : ComposableResult<VerticalSpacingStyle> {
        override fun handle(composer: Composer): Any = style
    }
}
