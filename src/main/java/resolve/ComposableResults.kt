package resolve

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.dimens.ComposableResult

/**
 * Reads the value in the current composition.
 */
@Suppress("UNCHECKED_CAST")
@Composable
operator fun <T> ComposableResult<T>.invoke(): T = handle(currentComposer) as T
