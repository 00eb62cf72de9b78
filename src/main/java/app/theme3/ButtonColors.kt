package app.theme3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme2.ColorStateUtils
import ui.model.DrawingAction

/**
 * Kotlin form of the listed ButtonColors.java, whose Color copies take value-class arguments Java
 * cannot pass. Its ColorFill(color, 1) and ColorFill(color, 2) are the gradient DrawingActions of
 * those kinds (ContentAdvisory's ColorFill(color, 3) is the angled one).
 */
object ButtonColors : TreatmentListProvider {

    /**
     * Builds three treatments from the tertiary theme colour with factors 0.3, 0.6 and 0.1, in that
     * order. The first two fade the colour in from opposite sides, and the third is a solid colour.
     */
    @OptIn(InternalComposeApi::class)
    override fun colors(composer: Composer): List<ComposeTreatment> {
        composer.startReplaceGroup(-1807063751)
        val tertiary = composer.consume(ColorStateUtils.localColors).tertiary
        val first = ComposeTreatment(DrawingAction.LinearGradient(tertiary.copy(alpha = 0.3f)), false)
        val second = ComposeTreatment(DrawingAction.ReverseLinearGradient(tertiary.copy(alpha = 0.6f)), false)
        val third = ComposeTreatment(DrawingAction.Solid(tertiary.copy(alpha = 0.1f)), false)
        val treatments = listOf(first, second, third)
        composer.endReplaceGroup()
        return treatments
    }
}
