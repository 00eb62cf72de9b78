/*
 * Carries a resolved TextStyle with two baseline heights. Both heights default to
 * TextUnit.Unspecified, the same fallback TornadoTypographyWithVariant uses when a height is
 * unset.
 */
package typography

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

@Immutable
@Stable
data class TypographyStyle(
	val textStyle: TextStyle,
	val firstBaselineToTopHeight: TextUnit = TextUnit.Unspecified,
	val lastBaselineToBottomHeight: TextUnit = TextUnit.Unspecified
)
