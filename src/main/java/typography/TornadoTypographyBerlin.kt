/*
 * Holds three TornadoTypographyWithVariant entries, _1 through _3, as one immutable,
 * Compose-stable value.
 */
package typography

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@Stable
data class TornadoTypographyBerlin(
	val _1: TornadoTypographyWithVariant,
	val _2: TornadoTypographyWithVariant,
	val _3: TornadoTypographyWithVariant
)
