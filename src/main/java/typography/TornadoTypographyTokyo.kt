/*
 * Holds a single TornadoTypographyWithVariant entry, named _4, as one immutable value.
 */
package typography

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@Stable
data class TornadoTypographyTokyo(
	val _4: TornadoTypographyWithVariant
)
