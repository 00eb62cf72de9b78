package app.style

import androidx.compose.runtime.Composable
import app.dimens.ComposableResult
import resolve.invoke

/**
 * The theme value in the current composition.
 */
@Composable
fun <T> ComposableResult<T>.resolve(): T = invoke()
