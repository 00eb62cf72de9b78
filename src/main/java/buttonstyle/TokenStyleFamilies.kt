package buttonstyle

import tokens.colors.ColorTokens
import tokens.spacing.SpacingTokens
import tokens.treatments.TreatmentTokens
import tokens.typography.TypographyTokens

/**
 * Holds one instance of each token family. As a data class, equality compares all five fields.
 */
data class TokenStyleFamilies(
    val colors: ColorTokens,
    val itemsByBreakpoints: ItemsByBreakpoints,
    val verticalSpacing: SpacingTokens,
    val treatments: TreatmentTokens,
    val typography: TypographyTokens
)
