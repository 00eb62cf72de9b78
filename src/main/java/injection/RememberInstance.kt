package injection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import toothpick.Scope

/** The Toothpick scope composables take their instances from; it must be provided above the reader. */
val LocalToothpickScope: ProvidableCompositionLocal<Scope> =
    staticCompositionLocalOf { error("No Toothpick scope provided to the composition") }

/**
 * The instance of [T] from the scope in the composition, looked up once per scope. Toothpick takes
 * no creation arguments, so [parameters] is not read.
 */
@Composable
inline fun <reified T : Any> rememberInstance(noinline parameters: () -> Array<Any>): T {
    val scope = LocalToothpickScope.current
    return remember(scope) { scope.getInstance(T::class.java) }
}
