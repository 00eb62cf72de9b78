/*
 * Holds the ten typography groups, tokyo through lyon, as one immutable value. Data class equality
 * compares all ten groups, and each group nests its own TornadoTypographyWithVariant entries.
 */
package typography

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@Stable
data class TornadoTypography(
	val tokyo: TornadoTypographyTokyo,
	val oslo: TornadoTypographyOslo,
	val paris: TornadoTypographyParis,
	val kinshasa: TornadoTypographyKinshasa,
	val ottawa: TornadoTypographyOttawa,
	val berlin: TornadoTypographyBerlin,
	val madrid: TornadoTypographyMadrid,
	val boston: TornadoTypographyBoston,
	val mexico: TornadoTypographyMexico,
	val lyon: TornadoTypographyLyon
)
