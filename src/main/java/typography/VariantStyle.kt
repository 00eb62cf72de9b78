package typography

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * This typography slot's main text style with its baseline heights, worked out with [composer].
 */
fun TornadoTypographyWithVariant.typographyStyle(composer: Composer): TypographyStyle = TypographyStyle(
    _main.handle(composer) as TextStyle,
    _firstBaselineToTopHeight?.handle(composer) as TextUnit? ?: TextUnit.Unspecified,
    _lastBaselineToBottomHeight?.handle(composer) as TextUnit? ?: TextUnit.Unspecified,
)
