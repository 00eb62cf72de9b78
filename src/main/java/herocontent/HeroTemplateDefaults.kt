package herocontent

import androidx.compose.runtime.Composable

/**
 * The hero layout's default slot contents: the slots a hero template leaves empty draw nothing
 * (the DefaultTv hero passes empty lambdas in the same positions).
 */
object HeroTemplateDefaults {
    val PRIMARY_STYLE: @Composable () -> Unit = {}
    val SECONDARY_STYLE: @Composable () -> Unit = {}
    val TERTIARY_STYLE: @Composable () -> Unit = {}
    val QUATERNARY_STYLE: @Composable () -> Unit = {}
    val QUINARY_STYLE: @Composable () -> Unit = {}
    val SENARY_STYLE: @Composable () -> Unit = {}
    val SEPTENARY_STYLE: @Composable () -> Unit = {}
    val OCTAVE_STYLE: @Composable () -> Unit = {}
    val NONARY_STYLE: @Composable () -> Unit = {}
    val DENARY_STYLE: @Composable () -> Unit = {}
}
