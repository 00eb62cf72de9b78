/*
 * Groups one set each of color, breakpoint-item, vertical-spacing, treatment and typography
 * tokens; data-class equality compares all five.
 */
package buttonstyle

import app.theme2.ColorsProvider as ColorTokens
import tokens.spacing.SpacingTokens
import app.theme3.TreatmentListProvider as TreatmentTokens
import typography.TornadoTypography as TypographyTokens

data class TokenStyleFamilies(
    val colors: ColorTokens,
    val itemsByBreakpoints: ItemsByBreakpoints,
    val verticalSpacing: SpacingTokens,
    val treatments: TreatmentTokens,
    val typography: TypographyTokens
)
