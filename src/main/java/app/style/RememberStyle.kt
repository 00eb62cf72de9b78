package app.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dimens.ComposableResult

/**
 * The theme value in the current composition, kept while it stays equal, so its readers see the
 * same instance across recompositions.
 */
@Composable
fun <T> rememberStyle(style: ComposableResult<T>): T {
    val value = style.resolve()
    return remember(value) { value }
}
